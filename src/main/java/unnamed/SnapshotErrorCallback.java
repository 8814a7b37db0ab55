/*
 * A failed map snapshot: the next camera change may ask again.
 */
package unnamed;

import org.maplibre.android.snapshotter.MapSnapshotter;

public final class SnapshotErrorCallback implements MapSnapshotter.ErrorHandler {
    public final int kind;
    public final MapPreviewRenderer renderer;

    public SnapshotErrorCallback(int kind, MapPreviewRenderer renderer) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final void onError(String error) {
        this.renderer.snapshotPending = false;
    }
}
