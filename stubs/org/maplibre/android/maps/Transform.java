/*
 * Stand-in for MapLibre's Transform (the native renderer is not rebuilt): the camera of one map.
 * getCameraPosition returns it; a new camera is kept within the zoom limits and the bounds, when
 * set.
 */
package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

public final class Transform {
    public CameraPosition position = new CameraPosition(new LatLng(0.0d, 0.0d), 0.0d, 0.0d, 0.0d, new double[4]);
    public double minZoom = 0.0d;
    public double maxZoom = 25.5d;
    public LatLngBounds bounds;

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void move(CameraPosition next) {
        position = new CameraPosition(bounds != null ? bounds.clamp(next.target) : next.target,
                Math.max(minZoom, Math.min(maxZoom, next.zoom)), next.tilt, next.bearing, next.padding);
    }
}
