/*
 * Precomputes distance data for a route: the distance before each step, the total path length and
 * a floor for the scale, plus progress fields with starting values.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

public final class RouteMeasure {
    public boolean active;
    public final double[] cumulativeDistances;
    public boolean finished;
    public int index;
    public double lastDistance;
    public final double minimumScale;
    public double nearestDistance;
    public Route route;
    public final double totalLength;
    public final HashSet visited;

    public RouteMeasure(Route route) {
        route.getClass();
        List list = route.points;
        this.route = route;
        List list2 = route.steps;
        double[] dArr = new double[list2.size()];
        int size = list2.size();
        double d = 0.0d;
        // Each entry is the distance covered before that step, so steps of 100 and 250 give 0 and
        // 100.
        for (int i = 0; i < size; i++) {
            dArr[i] = d;
            d += ((RouteStep) list2.get(i)).distance;
        }
        this.cumulativeDistances = dArr;
        double d2 = route.distance;
        if (d2 < 1.0d) {
            d2 = 1.0d;
        }
        this.minimumScale = d2;
        double d3 = 0.0d;
        for (int i2 = 0; i2 < list.size() - 1; i2++) {
            d3 += AppUtils.distance((GeoPoint) list.get(i2), (GeoPoint) list.get(i2 + 1));
        }
        // Both the scale and the length are floored at 1, so neither is ever below 1; a route with
        // zero or one point gets a length of 1.
        if (d3 < 1.0d) {
            d3 = 1.0d;
        }
        this.totalLength = d3;
        this.visited = new HashSet();
        this.lastDistance = -1.0d;
        this.nearestDistance = Double.MAX_VALUE;
    }
}
