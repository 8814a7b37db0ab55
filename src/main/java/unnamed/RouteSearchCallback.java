/*
 * The route screen's two listeners. Kind 1 takes the computed routes: they fill the list with the
 * first one chosen, or a failure leaves the message shown with a retry. Kind 0 listens to location
 * fixes: a screen still waiting for a first fix loads its routes now.
 */
package unnamed;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class RouteSearchCallback implements ChannelFunction {
    public final RouteSearchScreen screen;
    public final int kind;

    public RouteSearchCallback(RouteSearchScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        RouteSearchScreen screen = this.screen;
        if (this.kind == 0) {
            if (screen.loading) {
                screen.loading = false;
                screen.loadRoutes();
            }
            return Unit.INSTANCE;
        }
        Object value = ((Result) obj).value;
        List routes = Result.isFailure_impl(value) ? null : ((RouteResult) value).routes;
        if (routes == null) {
            screen.query = "ما قدرنا نلاقي طريق، جرّب مرة تانية";
        } else {
            screen.items = routes;
            screen.selectedIndex = 0;
            screen.query = null;
            screen.commitSelection();
        }
        screen.invalidate();
        return Unit.INSTANCE;
    }
}
