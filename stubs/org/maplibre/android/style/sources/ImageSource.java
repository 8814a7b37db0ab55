/*
 * Stand-in for MapLibre's ImageSource (the native renderer is not rebuilt): a source showing one
 * bitmap pinned to a quad of corners.
 */
package org.maplibre.android.style.sources;

import android.graphics.Bitmap;
import android.os.Looper;

import org.maplibre.android.geometry.LatLngQuad;

public final class ImageSource extends Source {
    public LatLngQuad quad;
    public Bitmap bitmap;

    public void initialize(String id, LatLngQuad quad) {
        this.id = id;
        this.quad = quad;
    }

    /** Sources are touched on the main thread only. */
    public void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Source " + id + " touched off the main thread");
        }
    }

    public void nativeSetImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
