/*
 * Stand-in for MapLibre's MapView (the native renderer is not rebuilt): holds its map in f_2, whose
 * UI settings it makes from the options the view is created with.
 */
package org.maplibre.android.maps;

import unnamed.i40;

public final class MapView {
    public final MapLibreMap f_2;

    public MapView(MapLibreMap map, i40 options) {
        this.f_2 = map;
        map.uiSettings = new UiSettings(options);
    }
}
