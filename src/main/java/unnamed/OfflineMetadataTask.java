/*
 * Replaces an offline region's metadata with the given map; returns the region as JSON.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.maplibre.android.offline.OfflineRegion;

public final class OfflineMetadataTask implements RouteCallback {
    public final MapLibreManager manager;
    public final long regionId;
    public final Map metadata;

    public OfflineMetadataTask(MapLibreManager manager, long regionId, Map metadata) {
        this.manager = manager;
        this.regionId = regionId;
        this.metadata = metadata;
    }

    @Override
    public final Object run() {
        // An unknown id makes findRegion throw a NOT_FOUND ChannelException, so run ends with that
        // exception and returns nothing.
        OfflineRegion region = OfflineStorage.findRegion(this.manager.context, this.regionId);
        // The metadata is stored as UTF-8 JSON bytes, the same form toMap parses back into a map.
        region.metadata = OfflineStorage.gson.toJson(this.metadata).getBytes(StandardCharsets.UTF_8);
        // Returns the region with the new metadata as a JSON string.
        return OfflineStorage.gson.toJson(OfflineStorage.toMap(region));
    }
}
