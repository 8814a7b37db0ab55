/*
 * The guidance screen's buttons: kind 0 "Report" opens the list of report kinds, kind 1 "End"
 * ends the trip.
 */
package unnamed;

import androidx.car.app.model.OnClickListener;

public final class ClickHandler implements OnClickListener {
    public final NavigationScreen screen;
    public final int kind;

    public ClickHandler(NavigationScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onClick() {
        NavigationScreen screen = this.screen;
        if (this.kind == 1) {
            screen.endNavigation();
            return;
        }
        screen.getScreenManager().push(new ReportScreen(screen.carContext, screen.services));
    }
}
