/*
 * Background job of the route screen: the routes, with alternatives, from the origin to the
 * screen's place.
 */
package unnamed;

import java.util.List;

public final class RouteLoadTask implements RouteCallback {
    public final GeoPoint origin;
    public final RouteSearchScreen screen;
    public final RouteOptions options;
    public final List features;

    public RouteLoadTask(GeoPoint origin, RouteSearchScreen screen, RouteOptions options, List features) {
        this.origin = origin;
        this.screen = screen;
        this.options = options;
        this.features = features;
    }

    @Override
    public final Object run() {
        return BackgroundExecutor.computeRoute(this.options, this.origin, ((ResourceStrings) this.screen.host).location, null, this.features, true);
    }
}
