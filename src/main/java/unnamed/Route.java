/*
 * One planned route: its line, its maneuvers, the slow stretches found by scoring, the router's
 * length (m) and time (s), the main road it goes by, the traffic delay (s) on top of that time,
 * and whether a closure report lies on it.
 */
package unnamed;

import java.util.List;

public final class Route {
    public final List points;
    public final List steps;
    public final List segments;
    public final double distance;
    public final double duration;
    public final String viaName;
    public final double trafficDelay;
    public final boolean tolled;

    public Route(List points, List steps, List segments, double distance, double duration, String viaName, double trafficDelay, boolean tolled) {
        this.points = points;
        this.steps = steps;
        this.segments = segments;
        this.distance = distance;
        this.duration = duration;
        this.viaName = viaName;
        this.trafficDelay = trafficDelay;
        this.tolled = tolled;
    }

    @Override
    public final String toString() {
        return "Route(distance=" + this.distance + ", duration=" + this.duration + ", via=" + this.viaName + ", delay=" + this.trafficDelay + ", tolled=" + this.tolled + ", points=" + this.points.size() + ", steps=" + this.steps.size() + ")";
    }
}
