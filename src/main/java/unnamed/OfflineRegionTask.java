/*
 * One operation on the offline region with an id: kind 0 invalidates its tiles (they are fetched
 * again), kind 1 returns it as JSON, kind 2 downloads it again.
 */
package unnamed;

import kotlin.Unit;

import org.maplibre.android.offline.OfflineRegion;

public final class OfflineRegionTask implements RouteCallback {
    public final MapLibreManager manager;
    public final long regionId;
    public final int kind;

    public OfflineRegionTask(MapLibreManager manager, long regionId, int kind) {
        this.manager = manager;
        this.regionId = regionId;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        OfflineRegion region = OfflineStorage.findRegion(this.manager.context, this.regionId);
        switch (this.kind) {
            case 0:
                region.invalidate();
                return Unit.INSTANCE;
            case 1:
                return OfflineStorage.gson.toJson(OfflineStorage.toMap(region));
            default:
                region.download();
                return Unit.INSTANCE;
        }
    }
}
