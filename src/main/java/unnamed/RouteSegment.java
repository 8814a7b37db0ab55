/*
 * A stretch of a route between two distances (m) along its points, with a speed (km/h): a speed
 * limit, or the traffic speed of a slow stretch.
 */
package unnamed;

public final class RouteSegment {
    public final double start;
    public final double end;
    public final double speedLimit;

    public RouteSegment(double start, double end, double speedLimit) {
        this.start = start;
        this.end = end;
        this.speedLimit = speedLimit;
    }

    @Override
    public final String toString() {
        return "RouteSegment(" + this.start + ".." + this.end + ", " + this.speedLimit + ")";
    }
}
