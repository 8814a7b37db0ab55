/*
 * Takes a finished map snapshot: it becomes the map's background at the camera it was asked for,
 * a camera asked for meanwhile gets its own snapshot, and the map is drawn.
 */
package unnamed;

import org.maplibre.android.snapshotter.MapSnapshot;
import org.maplibre.android.snapshotter.MapSnapshotter;

public final class SnapshotReadyCallback implements MapSnapshotter.SnapshotReadyCallback {
    public final MapPreviewRenderer renderer;
    public final CameraState camera;

    public SnapshotReadyCallback(MapPreviewRenderer renderer, CameraState camera) {
        this.renderer = renderer;
        this.camera = camera;
    }

    @Override
    public final void onSnapshotReady(MapSnapshot snapshot) {
        MapPreviewRenderer renderer = this.renderer;
        renderer.snapshot = snapshot.getBitmap();
        renderer.snapshotCamera = this.camera;
        renderer.snapshotPending = false;
        CameraState requested = renderer.requestedCamera;
        if (requested != null && !requested.equals(this.camera)) {
            renderer.requestSnapshot(requested);
        }
        renderer.draw();
    }
}
