/*
 * Stand-in for MapLibre's MapView (the native renderer is not rebuilt): holds its map in f_2.
 */
package org.maplibre.android.maps;

public final class MapView {
    public final e f_2;

    public MapView(e map) {
        this.f_2 = map;
    }
}
