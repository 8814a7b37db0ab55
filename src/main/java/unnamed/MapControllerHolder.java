/*
 * Holds one map's controller for the callbacks that work on it (zoom range, image sources).
 */
package unnamed;

public final class MapControllerHolder {
    public final MapController mapController;

    public MapControllerHolder(MapController mapController) {
        this.mapController = mapController;
    }
}
