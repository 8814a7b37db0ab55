/*
 * The map plugin's offline regions over the offline manager: definitions built from Flutter's maps
 * ({bounds: [[swLat, swLng], [neLat, neLng]], mapStyleUrl, minZoom, maxZoom, includeIdeographs}),
 * regions answered as JSON ({id, definition, metadata}), download and delete.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

/**
 * Every operation fetches the offline manager for the given context through
 * OfflineManager.Companion.getInstance rather than keeping one.
 */
public final class OfflineStorage {
    /** The plugin's offline state shared by the channels; created when first used. */
    public static final HashMap cache = new HashMap();
    /**
     * A single Gson both writes the answers as JSON and parses stored metadata back.
     */
    public static final Gson gson = new Gson();

    /**
     * Despite its name, it returns a JSON array holding one region map per region, in array order.
     */
    public static String joinNames(OfflineRegion[] regions) {
        ArrayList list = new ArrayList();
        for (OfflineRegion region : regions) {
            list.add(toMap(region));
        }
        return gson.toJson(list);
    }

    /**
     * The bounds are built southwest first, then northeast, each as [lat, lng], which is the same
     * shape toDefinition reads.
     */
    public static Map toMap(OfflineRegion region) {
        OfflineTilePyramidRegionDefinition definition = region.definition;
        HashMap definitionMap = new HashMap();
        definitionMap.put("bounds", ArrayUtilsKt.toList(new Object[]{
                ArrayUtilsKt.toList(new Object[]{definition.southWest.getLatitude(), definition.southWest.getLongitude()}),
                ArrayUtilsKt.toList(new Object[]{definition.northEast.getLatitude(), definition.northEast.getLongitude()})}));
        definitionMap.put("mapStyleUrl", definition.styleURL);
        definitionMap.put("minZoom", definition.minZoom);
        definitionMap.put("maxZoom", definition.maxZoom);
        definitionMap.put("includeIdeographs", definition.includeIdeographs);
        HashMap map = new HashMap();
        map.put("id", region.id);
        map.put("definition", definitionMap);
        // The metadata bytes are decoded as UTF-8 and parsed as a JSON object, reversing how
        // downloadRegion and OfflineMetadataTask store them.
        map.put("metadata", gson.fromJson(new String(region.metadata, StandardCharsets.UTF_8), Map.class));
        return map;
    }

    /**
     * The numbers are read through Number, so Integer, Long or Double values from the channel all
     * work. The pixel ratio comes from the screen density.
     */
    public static OfflineTilePyramidRegionDefinition toDefinition(Map map, Context context) {
        List bounds = (List) map.get("bounds");
        List southWest = (List) bounds.get(0);
        List northEast = (List) bounds.get(1);
        return new OfflineTilePyramidRegionDefinition((String) map.get("mapStyleUrl"),
                new LatLng(((Number) southWest.get(0)).doubleValue(), ((Number) southWest.get(1)).doubleValue()),
                new LatLng(((Number) northEast.get(0)).doubleValue(), ((Number) northEast.get(1)).doubleValue()),
                ((Number) map.get("minZoom")).doubleValue(), ((Number) map.get("maxZoom")).doubleValue(),
                context.getResources().getDisplayMetrics().density, Boolean.TRUE.equals(map.get("includeIdeographs")));
    }

    /**
     * Unlike handleRegion, a missing region here is thrown as a ChannelException, which suits the
     * background tasks that have no MethodResult.
     */
    public static OfflineRegion findRegion(Context context, long id) {
        OfflineRegion region = OfflineManager.Companion.getInstance(context).getOfflineRegion(id);
        if (region == null) {
            throw new ChannelException("NOT_FOUND", "There's no region with id " + id, null);
        }
        return region;
    }

    // Deletes the region with the id; an unknown id is answered with NOT_FOUND.
    public static void handleRegion(MethodResult result, Context context, long id) {
        // The lookup is done here instead of through findRegion so that a missing id is answered
        // through the result rather than thrown.
        OfflineRegion region = OfflineManager.Companion.getInstance(context).getOfflineRegion(id);
        if (region == null) {
            result.error("NOT_FOUND", "There's no region with id " + id, null);
            return;
        }
        region.delete();
        result.setResult(null);
    }

    // Creates the region, answers it as JSON and downloads it, telling the callback how it goes.
    public static void downloadRegion(MethodResult result, Context context, OfflineTilePyramidRegionDefinition definition, String metadata, OfflineCallback callback) {
        // The metadata string is stored as UTF-8 bytes.
        OfflineRegion region = OfflineManager.Companion.getInstance(context).createOfflineRegion(definition, metadata.getBytes(StandardCharsets.UTF_8));
        // The caller gets the region's JSON before the download begins, so it learns the id before
        // any status arrives.
        result.setResult(gson.toJson(toMap(region)));
        // "start" at 0 is sent before download() is called, and "success" at 100 is sent once
        // download() returns.
        callback.onStatus("start", 0.0);
        region.download();
        callback.onStatus("success", 100.0);
    }
}
