/*
 * Answers a MethodResult from the offline database's done/failed callback (ambient cache size).
 */
package unnamed;

import org.maplibre.android.offline.OfflineManager;

public final class OfflineTileCountAdapter implements OfflineManager.FileSourceCallback {
    public final MethodResult result;

    public OfflineTileCountAdapter(MethodResult result) {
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
