/*
 * Stand-in for the car host library's SurfaceCallback (Android Auto is not rebuilt): the host
 * tells the app about the map surface it may draw on.
 */
package androidx.car.app;

import android.graphics.Rect;

public interface SurfaceCallback {
    void onSurfaceAvailable(SurfaceContainer surfaceContainer);

    default void onVisibleAreaChanged(Rect visibleArea) {
    }

    default void onSurfaceDestroyed(SurfaceContainer surfaceContainer) {
    }
}
