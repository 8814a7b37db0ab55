/*
 * Stand-in for the car host library's NavigationManager (Android Auto is not rebuilt): the car
 * context, the host dispatcher, the app's callback and the executor it runs on, whether navigation
 * is running and whether the host asked for auto drive. onAutoDriveEnabled() and onStopNavigation()
 * are the host's calls into the app.
 */
package androidx.car.app.navigation;

import androidx.car.app.CarContext;
import androidx.car.app.HostDispatcher;

import java.util.concurrent.Executor;

public final class NavigationManager {
    public final CarContext carContext;
    public final HostDispatcher hostDispatcher = new HostDispatcher();
    public NavigationManagerCallback callback;
    public Executor callbackExecutor;
    public boolean navigating;
    public boolean autoDriveEnabled;

    public NavigationManager(CarContext carContext) {
        this.carContext = carContext;
    }

    public void onAutoDriveEnabled() {
        final NavigationManagerCallback callback = this.callback;
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onAutoDriveEnabled();
            }
        });
    }

    public void onStopNavigation() {
        final NavigationManagerCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onStopNavigation();
            }
        });
    }
}
