/*
 * Runnable that hands the regions to OfflineStorage.joinNames and passes the returned string to
 * the method result. Both switch branches run the same code, so kind has no effect on the outcome,
 * and nothing is stored beyond the three constructor arguments.
 */
package unnamed;

import org.maplibre.android.offline.OfflineRegion;

public final class OfflineRegionNameTask implements Runnable {
    public final int kind;
    public final MethodResult callback;
    public final OfflineRegion[] regions;

    public OfflineRegionNameTask(MethodResult methodResult, OfflineRegion[] offlineRegionArr, int i) {
        this.kind = i;
        this.callback = methodResult;
        this.regions = offlineRegionArr;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String joinNames = OfflineStorage.joinNames(this.regions);
                this.callback.setResult(joinNames);
                return;
            }
            default: {
                String joinNames2 = OfflineStorage.joinNames(this.regions);
                this.callback.setResult(joinNames2);
                return;
            }
        }
    }
}
