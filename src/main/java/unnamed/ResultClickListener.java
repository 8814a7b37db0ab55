/*
 * A click on a found place: opens the route choice for it.
 */
package unnamed;

import androidx.car.app.model.OnClickListener;

/**
 * On click, pushes a new route search screen for the held place, reusing the current screen's car
 * context and state so both share one session.
 */
public final class ResultClickListener implements OnClickListener {
    public final RouteSearchScreen screen;
    public final ResourceStrings place;
    public final int kind;

    public ResultClickListener(RouteSearchScreen screen, ResourceStrings place, int kind) {
        this.screen = screen;
        this.place = place;
        this.kind = kind;
    }

    @Override
    public final void onClick() {
        RouteSearchScreen screen = this.screen;
        // push must run on the main thread; it moves the new screen to CREATED and takes its
        // template at once.
        screen.getScreenManager().push(new RouteSearchScreen(screen.carContext, screen.state, this.place));
    }
}
