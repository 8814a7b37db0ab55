/*
 * Answers a MethodResult with the listed offline regions as JSON, or with the listing's error.
 */
package unnamed;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

public final class OfflineRegionListAdapter implements OfflineManager.ListOfflineRegionsCallback {
    public final MethodResult result;

    public OfflineRegionListAdapter(MethodResult result) {
        this.result = result;
    }

    @Override
    public final void onList(OfflineRegion[] regions) {
        new OfflineRegionNameTask(this.result, regions, 0).run();
    }

    @Override
    public final void onError(String message) {
        this.result.error("error", message, null);
    }
}
