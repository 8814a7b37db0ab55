/*
 * Interface returning a CameraPosition for a MapLibreMap argument.
 */
package unnamed;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.MapLibreMap;

public interface CameraPositionProvider {
    CameraPosition getCameraPosition(MapLibreMap map);
}
