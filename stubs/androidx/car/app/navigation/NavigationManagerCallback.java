/*
 * Stand-in for the car host library's NavigationManagerCallback (Android Auto is not rebuilt): the
 * host's requests to the navigating app.
 */
package androidx.car.app.navigation;

public interface NavigationManagerCallback {
    void onStopNavigation();

    default void onAutoDriveEnabled() {
    }
}
