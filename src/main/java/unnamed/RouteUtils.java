/*
 * Route geometry helpers: the box around points, and the scoring of a route against the reports
 * and the traffic grid (traffic delay, slow stretches, a closure on the way).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RouteUtils {
    // Null for no points; no padding is added.
    public static BoundingBox boundingBoxOf(List points) {
        if (points.isEmpty()) {
            return null;
        }
        double west = Double.MAX_VALUE;
        double south = Double.MAX_VALUE;
        double east = -Double.MAX_VALUE;
        double north = -Double.MAX_VALUE;
        for (GeoPoint p : (List<GeoPoint>) points) {
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
        }
        return new BoundingBox(west, south, east, north);
    }

    /**
     * Scores the part of the route beyond fromMeters. The line is walked in pieces of at most 50
     * m; a piece whose grid cell and direction has a speed below the route's own average speed
     * adds the time lost, and below 60% of it marks a slow stretch (adjoining ones are joined,
     * keeping the lowest speed). A "closure" report within 30 m of the line ahead sets tolled.
     */
    public static Route scoreRoute(Route route, List features, TrafficGrid grid, double fromMeters) {
        List<GeoPoint> points = route.points;
        double freeKmh = route.duration > 0.0d ? route.distance / route.duration * 3.6d : 50.0d;
        double delay = 0.0d;
        ArrayList segments = new ArrayList();
        double along = 0.0d;
        for (int i = 0; i < points.size() - 1; i++) {
            GeoPoint p1 = points.get(i);
            GeoPoint p2 = points.get(i + 1);
            double length = AppUtils.distance(p1, p2);
            int dir = MathUtils.roundToInt(AppUtils.bearing(p1, p2) / 45.0d) % 8;
            int pieces = Math.max(1, (int) Math.ceil(length / 50.0d));
            for (int k = 0; k < pieces; k++) {
                double start = along + length * k / pieces;
                double end = along + length * (k + 1) / pieces;
                if (end <= fromMeters) {
                    continue;
                }
                double t = (k + 0.5d) / pieces;
                long ci = MathUtils.roundToLong((p1.latitude + (p2.latitude - p1.latitude) * t) / grid.cell);
                long cj = MathUtils.roundToLong((p1.longitude + (p2.longitude - p1.longitude) * t) / grid.cell);
                Double kmh = grid.cells.get(Long.valueOf((ci * 200003L + cj) * 8L + dir));
                if (kmh != null && kmh.doubleValue() < freeKmh) {
                    double v = kmh.doubleValue();
                    delay += (end - start) * 3.6d / Math.max(v, 5.0d) - (end - start) * 3.6d / freeKmh;
                    if (v < 0.6d * freeKmh) {
                        RouteSegment last = (RouteSegment) CollectionUtils.lastOrNull(segments);
                        if (last != null && Math.abs(start - last.end) < 1.0d) {
                            segments.set(segments.size() - 1, new RouteSegment(last.start, end, Math.min(last.speedLimit, v)));
                        } else {
                            segments.add(new RouteSegment(start, end, v));
                        }
                    }
                }
            }
            along += length;
        }
        boolean closure = false;
        for (MapFeature feature : (List<MapFeature>) features) {
            if (feature.typeName.equals("closure") && AppUtils.snapToLine(points, feature.location, fromMeters, Double.MAX_VALUE).offset <= 30.0d) {
                closure = true;
            }
        }
        return new Route(points, route.steps, segments, route.distance, route.duration, route.viaName, delay, closure);
    }
}
