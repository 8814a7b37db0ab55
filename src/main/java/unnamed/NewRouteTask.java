/*
 * Background job of a reroute: one route from the current fix, leaving in the driver's heading,
 * to the guidance screen's destination.
 */
package unnamed;

import java.util.List;

public final class NewRouteTask implements RouteCallback {
    public final GeoPoint origin;
    public final NavigationScreen screen;
    public final Double heading;
    public final RouteOptions options;
    public final List features;
    public final int kind;

    public NewRouteTask(GeoPoint origin, NavigationScreen screen, Double heading, RouteOptions options, List features, int kind) {
        this.origin = origin;
        this.screen = screen;
        this.heading = heading;
        this.options = options;
        this.features = features;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        return BackgroundExecutor.computeRoute(this.options, this.origin, this.screen.dest.location, this.heading, this.features, false);
    }
}
