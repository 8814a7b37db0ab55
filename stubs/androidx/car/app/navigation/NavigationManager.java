/*
 * Stand-in for the car host library's NavigationManager (Android Auto is not rebuilt), with the
 * field names the app's code reads: a the car context, c the host dispatcher, d the app's
 * callback, e the executor the callback runs on, f whether navigation is running, g whether the
 * host asked for auto drive. a() and onStopNavigation() are the host's calls into the app.
 */
package androidx.car.app.navigation;

import androidx.car.app.CarContext;
import androidx.car.app.HostDispatcher;

import java.util.concurrent.Executor;

public final class NavigationManager {
    public final CarContext a;
    public final HostDispatcher c = new HostDispatcher();
    public NavigationManagerCallback d;
    public Executor e;
    public boolean f;
    public boolean g;

    public NavigationManager(CarContext carContext) {
        this.a = carContext;
    }

    public void a() {
        final NavigationManagerCallback callback = d;
        e.execute(new Runnable() {
            @Override
            public void run() {
                callback.onAutoDriveEnabled();
            }
        });
    }

    public void onStopNavigation() {
        final NavigationManagerCallback callback = d;
        if (callback == null) {
            return;
        }
        e.execute(new Runnable() {
            @Override
            public void run() {
                callback.onStopNavigation();
            }
        });
    }
}
