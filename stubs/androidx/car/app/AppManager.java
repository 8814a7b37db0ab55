/*
 * Stand-in for the car host library's AppManager (Android Auto is not rebuilt): keeps the app's
 * surface callback, which the host calls when it has a surface.
 */
package androidx.car.app;

public final class AppManager {
    public final CarContext carContext;
    public SurfaceCallback surfaceCallback;

    public AppManager(CarContext carContext) {
        this.carContext = carContext;
    }

    public void setSurfaceCallback(SurfaceCallback surfaceCallback) {
        this.surfaceCallback = surfaceCallback;
    }
}
