/*
 * Turns the geometry Flutter sends ([lat, lng] lists) into MapLibre values and back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.geometry.LatLngQuad;

/**
 * Converts between Flutter's [lat, lng] lists and MapLibre LatLng, LatLngQuad and LatLngBounds
 * values; bounds travel as [[south, west], [north, east]] both ways.
 */
public final class GeometryConverter {
    /** The quad's corners as [lat, lng] lists, for the coordinate check. */
    public static List toCoordinateList(QuadCoordinates quad) {
        return new ArrayList(quad.corners);
    }

    public static LatLngQuad toLatLngQuad(QuadCoordinates quad) {
        // Corners reach LatLngQuad in stored order 0 to 3, so the order Flutter sends decides
        // which corner is which.
        return new LatLngQuad(toLatLng((List) quad.corners.get(0)), toLatLng((List) quad.corners.get(1)), toLatLng((List) quad.corners.get(2)), toLatLng((List) quad.corners.get(3)));
    }

    public static LatLng toLatLng(List latLng) {
        // Index 0 is latitude and index 1 longitude; doubleValue lets an integer such as 5 arrive
        // as 5.0.
        return new LatLng(((Number) latLng.get(0)).doubleValue(), ((Number) latLng.get(1)).doubleValue());
    }

    public static List toList(LatLng latLng) {
        return ArrayUtilsKt.toList(new Object[]{latLng.latitude, latLng.longitude});
    }

    /** [[south, west], [north, east]] to bounds. */
    public static LatLngBounds toBounds(List bounds) {
        LatLng southWest = toLatLng((List) bounds.get(0));
        LatLng northEast = toLatLng((List) bounds.get(1));
        // LatLngBounds takes north, east, south, west, so [[10, 20], [30, 40]] becomes north 30,
        // east 40, south 10, west 20.
        return new LatLngBounds(northEast.latitude, northEast.longitude, southWest.latitude, southWest.longitude);
    }

    public static List toList(LatLngBounds bounds) {
        return ArrayUtilsKt.toList(new Object[]{toList(new LatLng(bounds.latitudeSouth, bounds.longitudeWest)), toList(new LatLng(bounds.latitudeNorth, bounds.longitudeEast))});
    }
}
