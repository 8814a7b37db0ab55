/*
 * The guidance screen's callback on the host's navigation manager: the host's stop ends the trip.
 */
package unnamed;

import androidx.car.app.navigation.NavigationManagerCallback;

public final class NavigationSession implements NavigationManagerCallback {
    public final int kind;
    public final NavigationScreen screen;

    public NavigationSession(int kind, NavigationScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onStopNavigation() {
        this.screen.endNavigation();
    }
}
