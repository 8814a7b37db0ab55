/*
 * Stand-in for MapLibre's NativeMapView, the map view's internals (the native renderer is not
 * rebuilt): stateCallback holds the lists of listeners told of map changes.
 */
package org.maplibre.android.maps;

public final class NativeMapView {
    public final MapChangeReceiver stateCallback = new MapChangeReceiver();
}
