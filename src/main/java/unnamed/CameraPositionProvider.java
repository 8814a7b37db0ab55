/*
 * Interface returning a CameraPosition for an org.maplibre.android.maps.e argument.
 */
package unnamed;

import org.maplibre.android.camera.CameraPosition;

public interface CameraPositionProvider {
    CameraPosition getCameraPosition(org.maplibre.android.maps.e map);
}
