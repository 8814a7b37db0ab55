/*
 * Takes the speed limits fetched for a route; they apply only while that route is still the one
 * being guided.
 */
package unnamed;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class RouteRefreshCallback implements ChannelFunction {
    public final Route route;
    public final NavigationScreen screen;

    public RouteRefreshCallback(Route route, NavigationScreen screen) {
        this.route = route;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object result) {
        Object value = ((Result) result).value;
        if (!Result.isFailure_impl(value) && this.screen.route == this.route) {
            this.screen.speedLimitState.limits = (List) value;
        }
        return Unit.INSTANCE;
    }
}
