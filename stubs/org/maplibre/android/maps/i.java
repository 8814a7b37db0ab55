/*
 * Stand-in for the map view's internals (the native renderer is not rebuilt): s holds the lists of
 * listeners told of map changes.
 */
package org.maplibre.android.maps;

public final class i {
    public final MapChangeReceiver s = new MapChangeReceiver();
}
