/*
 * Takes the reports and traffic fetched for the road ahead: fetched reports replace the known ones
 * and the map's points; while the screen still drives the route, the route is scored again from its
 * progress with the reports now known and the fetched grid, for the screen and the map.
 */
package unnamed;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class RouteFetchCallback implements ChannelFunction {
    public final NavigationScreen screen;
    public final Route route;
    public final double progress;

    public RouteFetchCallback(NavigationScreen screen, Route route, double progress) {
        this.screen = screen;
        this.route = route;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object result) {
        Object value = ((Result) result).value;
        if (!Result.isFailure_impl(value) && ((ValuePair) value).first != null) {
            List reports = (List) ((ValuePair) value).first;
            this.screen.services.cameras = reports;
            this.screen.services.mapRenderer.pois = reports;
        }
        if (!Result.isFailure_impl(value) && !this.screen.navigationEnded && this.screen.route == this.route) {
            Route scored = RouteUtils.scoreRoute(this.route, this.screen.services.cameras, (TrafficGrid) ((ValuePair) value).second, this.progress);
            this.screen.route = scored;
            this.screen.services.mapRenderer.route = scored;
            this.screen.services.mapRenderer.updateCamera();
            this.screen.invalidate();
        }
        return Unit.INSTANCE;
    }
}
