/*
 * The route screen's buttons: kind 0 retries loading the routes, kind 1 starts guidance on the
 * chosen route.
 */
package unnamed;

import androidx.car.app.model.OnClickListener;

public final class ActionClickListener implements OnClickListener {
    public final RouteSearchScreen screen;
    public final int kind;

    public ActionClickListener(RouteSearchScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onClick() {
        RouteSearchScreen screen = this.screen;
        if (this.kind == 0) {
            screen.loadRoutes();
            return;
        }
        screen.getScreenManager().push(new NavigationScreen(screen.carContext, screen.state, (ResourceStrings) screen.host, (Route) screen.items.get(screen.selectedIndex)));
    }
}
