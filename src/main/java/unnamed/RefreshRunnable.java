/*
 * The guidance screen's two listeners. Kind 1 hands each location fix to onLocationUpdate. Kind 0
 * takes the answer of a reroute: the best new route replaces the old one; a failure lets the
 * off-route fixes count again, so a later fix asks once more.
 */
package unnamed;

import android.location.Location;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class RefreshRunnable implements ChannelFunction {
    public final NavigationScreen screen;
    public final int kind;

    public RefreshRunnable(NavigationScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        NavigationScreen screen = this.screen;
        if (this.kind == 1) {
            screen.onLocationUpdate((Location) obj);
            return Unit.INSTANCE;
        }
        screen.newRouteAnnounced = false;
        Object value = ((Result) obj).value;
        List routes = Result.isFailure_impl(value) ? null : ((RouteResult) value).routes;
        if (routes == null || routes.isEmpty() || screen.navigationEnded) {
            screen.routeTracker.finished = false;
            screen.routeTracker.index = 0;
            screen.invalidate();
        } else {
            screen.onNewRoute((Route) routes.get(0), "لقينا طريق جديد");
        }
        return Unit.INSTANCE;
    }
}
