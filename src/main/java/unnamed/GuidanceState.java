/*
 * The guidance state of one fix: the shown point and its progress (m), the next step and its index,
 * the distance to it, distance (m) and time (s) left, whether the fix is off route, a reroute is
 * due or the trip has arrived, and the line to speak (or null).
 */
package unnamed;

public final class GuidanceState {
    public final GeoPoint point;
    public final double progress;
    public final RouteStep step;
    public final int stepIndex;
    public final double distanceToStep;
    public final double remainingDistance;
    public final double remainingTime;
    public final boolean offRoute;
    public final boolean rerouteNeeded;
    public final boolean arrived;
    public final String announcement;

    public GuidanceState(GeoPoint point, double progress, RouteStep step, int stepIndex, double distanceToStep, double remainingDistance, double remainingTime, boolean offRoute, boolean rerouteNeeded, boolean arrived, String announcement) {
        this.point = point;
        this.progress = progress;
        this.step = step;
        this.stepIndex = stepIndex;
        this.distanceToStep = distanceToStep;
        this.remainingDistance = remainingDistance;
        this.remainingTime = remainingTime;
        this.offRoute = offRoute;
        this.rerouteNeeded = rerouteNeeded;
        this.arrived = arrived;
        this.announcement = announcement;
    }
}
