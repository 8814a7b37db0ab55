/*
 * Stand-in for MapLibre's OfflineManager (the native offline database is not rebuilt): one per
 * application, keeping its regions, the tile count limit, the ambient cache and its size in memory.
 * resetDatabase(cb) drops every region, listOfflineRegions(cb) lists the regions,
 * setMaximumAmbientCacheSize(size, cb) sets the ambient cache size; invalidateAmbientCache marks
 * the ambient cache's resources stale and clearAmbientCache drops them. Callbacks run at once.
 */
package org.maplibre.android.offline;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class OfflineManager {
    public static final Companion Companion = new Companion();
    private static OfflineManager instance;
    public final Context context;
    public final ArrayList<OfflineRegion> regions = new ArrayList<>();
    public long nextId = 1;
    public long tileCountLimit = 6000;
    public long ambientCacheSize = 50L * 1024 * 1024;
    /** The ambient cache: resource URL to whether it is still fresh (the stand-in fetches none itself). */
    public final HashMap<String, Boolean> ambientCache = new HashMap<>();

    private OfflineManager(Context context) {
        this.context = context;
    }

    public void resetDatabase(FileSourceCallback callback) {
        this.regions.clear();
        callback.onSuccess();
    }

    public void listOfflineRegions(ListOfflineRegionsCallback callback) {
        callback.onList(this.regions.toArray(new OfflineRegion[0]));
    }

    public void setMaximumAmbientCacheSize(long size, FileSourceCallback callback) {
        this.ambientCacheSize = size;
        callback.onSuccess();
    }

    public void invalidateAmbientCache(FileSourceCallback callback) {
        this.ambientCache.replaceAll((url, fresh) -> false);
        callback.onSuccess();
    }

    public void clearAmbientCache(FileSourceCallback callback) {
        this.ambientCache.clear();
        callback.onSuccess();
    }

    public void setOfflineMapboxTileCountLimit(long limit) {
        this.tileCountLimit = limit;
    }

    public OfflineRegion createOfflineRegion(OfflineTilePyramidRegionDefinition definition, byte[] metadata) {
        OfflineRegion region = new OfflineRegion(this, this.nextId++, definition, metadata);
        this.regions.add(region);
        return region;
    }

    public OfflineRegion getOfflineRegion(long id) {
        for (OfflineRegion region : this.regions) {
            if (region.id == id) {
                return region;
            }
        }
        return null;
    }

    /** The regions of a secondary database file; this stand-in's databases live in memory, so a file adds none. */
    public OfflineRegion[] mergeOfflineRegions(String path) {
        if (!new File(path).exists()) {
            throw new IllegalArgumentException("Secondary database does not exist: " + path);
        }
        return new OfflineRegion[0];
    }

    public static final class Companion {
        public synchronized OfflineManager getInstance(Context context) {
            if (instance == null || instance.context != context.getApplicationContext()) {
                instance = new OfflineManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    public interface FileSourceCallback {
        void onSuccess();

        void onError(String message);
    }

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] regions);

        void onError(String message);
    }
}
