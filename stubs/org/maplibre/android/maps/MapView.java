/*
 * Stand-in for MapLibre's MapView (the native renderer is not rebuilt): holds its map in
 * maplibreMap, whose UI settings it makes from the options the view is created with.
 */
package org.maplibre.android.maps;

public final class MapView {
    public final MapLibreMap maplibreMap;

    public MapView(MapLibreMap map, MapLibreMapOptions options) {
        this.maplibreMap = map;
        map.uiSettings = new UiSettings(options);
    }
}
