/*
 * Stand-in for MapLibre's OfflineTilePyramidRegionDefinition: the style, the corner points of the
 * area, the zoom range and the pixel ratio of an offline region.
 */
package org.maplibre.android.offline;

import org.maplibre.android.geometry.LatLng;

public final class OfflineTilePyramidRegionDefinition {
    public final String styleURL;
    public final LatLng southWest;
    public final LatLng northEast;
    public final double minZoom;
    public final double maxZoom;
    public final float pixelRatio;
    public final boolean includeIdeographs;

    public OfflineTilePyramidRegionDefinition(String styleURL, LatLng southWest, LatLng northEast, double minZoom, double maxZoom, float pixelRatio, boolean includeIdeographs) {
        this.styleURL = styleURL;
        this.southWest = southWest;
        this.northEast = northEast;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
        this.includeIdeographs = includeIdeographs;
    }
}
