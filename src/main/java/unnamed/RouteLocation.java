/*
 * A point snapped to a line: its offset (m) from the line, its distance along the line (m), the
 * index of the line's segment it lies on and the snapped point.
 */
package unnamed;

public final class RouteLocation {
    public final double offset;
    public final double progress;
    public final int segment;
    public final GeoPoint point;

    public RouteLocation(double offset, double progress, int segment, GeoPoint point) {
        this.offset = offset;
        this.progress = progress;
        this.segment = segment;
        this.point = point;
    }
}
