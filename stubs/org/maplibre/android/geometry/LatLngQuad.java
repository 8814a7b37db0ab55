/*
 * Stand-in for MapLibre's LatLngQuad (the native MapLibre SDK is not rebuilt): the four corners an
 * image source is pinned to.
 */
package org.maplibre.android.geometry;

public final class LatLngQuad {
    public final LatLng topLeft;
    public final LatLng topRight;
    public final LatLng bottomRight;
    public final LatLng bottomLeft;

    public LatLngQuad(LatLng topLeft, LatLng topRight, LatLng bottomRight, LatLng bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
