/*
 * Bridges navigation start and stop events to a NavigationScreen. Starting registers a
 * NavigationSession callback on navigationManager, announces the trip, subscribes to location
 * updates and starts a background route fetch. Stopping unsubscribes, sends the end message once,
 * clears the callback, calls uploadTrackPoints and resets the display.
 */
package unnamed;

import android.location.Location;
import android.os.Build;
import android.os.Handler;

import java.util.concurrent.Executor;

import kotlin.Result;
import kotlin.Unit;

public final class NavigationCallbackAdapter implements NavigationEventListener {
    public final NavigationScreen session;

    public NavigationCallbackAdapter(NavigationScreen navigationScreen) {
        this.session = navigationScreen;
    }

    @Override // unnamed.NavigationEventListener
    public final void onNavigationStart(OwnerHandle ownerHandle) {
        NavigationScreen navigationScreen = this.session;
        NavigationServices navigationServices = navigationScreen.services;
        androidx.car.app.navigation.NavigationManager navigationManager = navigationScreen.navigationManager;
        NavigationSession navigationSession = new NavigationSession(27, navigationScreen);
        navigationManager.getClass();
        MainThreadChecker.checkMainThread();
        // API 28 and up use MainExecutors.getMainExecutor; older versions build a HandlerExecutor
        // on the context's main looper.
        Executor executor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? MainExecutors.getMainExecutor(navigationManager.carContext) : new HandlerExecutor(new Handler(navigationManager.carContext.getMainLooper()), 0);
        MainThreadChecker.checkMainThread();
        navigationManager.callbackExecutor = executor;
        navigationManager.callback = navigationSession;
        if (navigationManager.autoDriveEnabled) {
            navigationManager.onAutoDriveEnabled();
        }
        navigationManager.getClass();
        MainThreadChecker.checkMainThread();
        // d must already be set here. When d is null, the method throws IllegalStateException,
        // skipping the display, location and route setup below. When f is already true,
        // navigationStarted is not sent again.
        if (!navigationManager.navigating) {
            if (navigationManager.callback == null) {
                Log2.fail("No callback has been set");
                return;
            } else {
                navigationManager.navigating = true;
                navigationManager.hostDispatcher.dispatch("navigation", "navigationStarted", new Log2(25));
            }
        }
        MapPreviewRenderer navigationDisplay = navigationServices.mapRenderer;
        navigationDisplay.route = navigationScreen.route;
        navigationDisplay.routes = EmptyCollection.INSTANCE;
        navigationDisplay.pois = navigationServices.cameras;
        navigationDisplay.followMarker = true;
        navigationDisplay.updateCamera();
        LocationTracker locationSource = navigationServices.locationSource;
        RefreshRunnable screenCallback = navigationScreen.onLocChange;
        locationSource.getClass();
        screenCallback.getClass();
        // Subscribes the screen's callback to location updates; onNavigationStop removes the same
        // object.
        locationSource.listeners.add(screenCallback);
        VoicePlayer alertSink = navigationServices.voice;
        RouteStep routeStep = (RouteStep) CollectionUtils.getOrNull(navigationScreen.route.steps, 1);
        // Announces a fixed greeting followed by the text of the second route step, or just the
        // greeting when the route has fewer than two steps.
        alertSink.speak("يلا نبلّش. ".concat(routeStep != null ? routeStep.instruction() : ""));
        Route route = navigationScreen.route;
        SpeedCapState speedLimitState = navigationScreen.speedLimitState;
        speedLimitState.getClass();
        speedLimitState.limits = EmptyCollection.INSTANCE;
        // Speed-limit values are cleared before the background fetch for this route starts, so
        // values from an earlier route are dropped first.
        BackgroundExecutor.submitTask(new WorkTask(9, route), new RouteRefreshCallback(route, navigationScreen));
        // Replays the last known location, if any, so the screen updates without waiting for the
        // next fix.
        Location location = navigationServices.locationSource.lastLocation;
        if (location != null) {
            navigationScreen.onLocationUpdate(location);
        }
    }

    @Override // unnamed.NavigationEventListener
    public final void onNavigationStop(OwnerHandle ownerHandle) {
        NavigationScreen navigationScreen = this.session;
        NavigationServices navigationServices = navigationScreen.services;
        androidx.car.app.navigation.NavigationManager navigationManager = navigationScreen.navigationManager;
        LocationTracker locationSource = navigationServices.locationSource;
        RefreshRunnable screenCallback = navigationScreen.onLocChange;
        locationSource.getClass();
        screenCallback.getClass();
        // Unsubscribes first so no location update reaches the screen during teardown.
        locationSource.listeners.remove(screenCallback);
        // navigationEnded makes the navigationEnded message go out at most once per screen.
        if (!navigationScreen.navigationEnded) {
            navigationScreen.navigationEnded = true;
            navigationManager.getClass();
            MainThreadChecker.checkMainThread();
            if (navigationManager.navigating) {
                navigationManager.navigating = false;
                navigationManager.hostDispatcher.dispatch("navigation", "navigationEnded", new Log2(24));
            }
        }
        // Clearing e and d throws when f is still true. The exception is caught into a Result so
        // the track upload and display reset still run.
        try {
            navigationManager.getClass();
            MainThreadChecker.checkMainThread();
            if (navigationManager.navigating) {
                throw new IllegalStateException("Removing callback while navigating");
            }
            navigationManager.callbackExecutor = null;
            navigationManager.callback = null;
            Unit unit = Unit.INSTANCE;
            Result.constructor_impl(unit);
        } catch (Throwable th) {
            Result.constructor_impl(new Result.Failure(th));
        }
        navigationScreen.uploadTrackPoints();
        MapPreviewRenderer navigationDisplay = navigationServices.mapRenderer;
        navigationDisplay.route = null;
        navigationDisplay.zoomOffset = 0.0d;
        navigationDisplay.badgeCount = null;
        navigationDisplay.splitDistance = 0.0d;
        navigationDisplay.updateCamera();
    }
}
