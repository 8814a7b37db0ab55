/*
 * Answers a MethodResult from the offline database's done/failed callback (database reset, ambient
 * cache size).
 */
package unnamed;

import org.maplibre.android.offline.OfflineManager;

public final class OfflineCallbackAdapter implements OfflineManager.FileSourceCallback {
    public final MethodResult result;

    public OfflineCallbackAdapter(MethodResult result) {
        this.result = result;
    }

    @Override
    public final void onSuccess() {
        this.result.setResult(null);
    }

    @Override
    public final void onError(String message) {
        this.result.error("error", message, null);
    }
}
