/*
 * Stand-in for the car host library's SurfaceContainer (Android Auto is not rebuilt): the surface
 * the host gives the app, its size in pixels and density.
 */
package androidx.car.app;

import android.view.Surface;

public final class SurfaceContainer {
    public final Surface surface;
    public final int width;
    public final int height;
    public final int dpi;

    public SurfaceContainer(Surface surface, int width, int height, int dpi) {
        this.surface = surface;
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    public Surface getSurface() {
        return surface;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDpi() {
        return dpi;
    }
}
