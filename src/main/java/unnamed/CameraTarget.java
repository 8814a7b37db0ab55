/*
 * A map's first camera: where it looks, its zoom, tilt and bearing.
 */
package unnamed;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

/**
 * Holds a map's starting camera and turns it into a MapLibre CameraPosition.
 */
public final class CameraTarget {
    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;

    public CameraTarget(LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public CameraPosition toCameraPosition() {
        // The fifth argument is a four-entry padding array, all zeros, so the camera uses no inset
        // on any side.
        return new CameraPosition(this.target, this.zoom, this.tilt, this.bearing, new double[4]);
    }
}
