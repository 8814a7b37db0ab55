/*
 * Runnable that captures a MethodResult, a Context, a tile-pyramid region definition, a region
 * name and an OfflineCallback, so OfflineStorage.downloadRegion can be called later on whichever
 * thread runs it.
 */
package unnamed;

import android.content.Context;

import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

public final class OfflineRegionDownloadTask implements Runnable {
    public final Context context;
    public final int kind;
    public final MethodResult owner;
    public final OfflineCallback callback;
    public final OfflineTilePyramidRegionDefinition regionDefinition;
    public final String regionName;

    public OfflineRegionDownloadTask(MethodResult methodResult, Context context, OfflineTilePyramidRegionDefinition offlineTilePyramidRegionDefinition, String str, OfflineCallback offlineCallback, int i) {
        this.kind = i;
        this.owner = methodResult;
        this.context = context;
        this.regionDefinition = offlineTilePyramidRegionDefinition;
        this.regionName = str;
        this.callback = offlineCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        OfflineCallback offlineCallback = this.callback;
        String str = this.regionName;
        OfflineTilePyramidRegionDefinition offlineTilePyramidRegionDefinition = this.regionDefinition;
        Context context = this.context;
        MethodResult methodResult = this.owner;
        switch (i) {
            case 0:
                OfflineStorage.downloadRegion(methodResult, context, offlineTilePyramidRegionDefinition, str, offlineCallback);
                return;
            case 1:
                OfflineStorage.downloadRegion(methodResult, context, offlineTilePyramidRegionDefinition, str, offlineCallback);
                return;
            default:
                OfflineStorage.downloadRegion(methodResult, context, offlineTilePyramidRegionDefinition, str, offlineCallback);
                return;
        }
    }
}
