/*
 * Stand-in for MapLibre's Projection (the native renderer is not rebuilt): Web Mercator over a
 * world of 512 * 2^zoom pixels, the camera target at the view's centre (bearing and tilt are not
 * drawn). fromScreenLocation turns a screen point into a LatLng, toScreenLocation the other
 * way.
 */
package org.maplibre.android.maps;

import android.graphics.PointF;

import org.maplibre.android.geometry.LatLng;

public final class Projection {
    public final MapLibreMap map;

    public Projection(MapLibreMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(PointF point) {
        double world = worldSize();
        double x = worldX(map.transform.position.target) + point.x - map.width / 2.0d;
        double y = worldY(map.transform.position.target) + point.y - map.height / 2.0d;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0d - 2.0d * y / world))));
        return new LatLng(lat, x / world * 360.0d - 180.0d);
    }

    public PointF toScreenLocation(LatLng latLng) {
        LatLng target = map.transform.position.target;
        return new PointF((float) (worldX(latLng) - worldX(target) + map.width / 2.0d),
                (float) (worldY(latLng) - worldY(target) + map.height / 2.0d));
    }

    public double metersPerPixel(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2.0d * Math.PI * 6378137.0d / worldSize();
    }

    private double worldSize() {
        return 512.0d * Math.pow(2.0d, map.transform.position.zoom);
    }

    private double worldX(LatLng latLng) {
        return (latLng.longitude + 180.0d) / 360.0d * worldSize();
    }

    private double worldY(LatLng latLng) {
        double phi = Math.toRadians(latLng.latitude);
        return (1.0d - Math.log(Math.tan(phi) + 1.0d / Math.cos(phi)) / Math.PI) / 2.0d * worldSize();
    }
}
