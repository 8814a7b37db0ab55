/*
 * Stand-in for MapLibreMap (the native renderer is not rebuilt): one map of a given view size in
 * pixels. c is its projection, d holds its camera, e the view internals (an i). The map draws
 * nothing; a snapshot is a bitmap of the view size filled with one colour.
 */
package org.maplibre.android.maps;

import android.graphics.Bitmap;

public final class e {
    public final int width;
    public final int height;
    public final Projection c;
    public final Transform d;
    public Object e;

    public e(int width, int height) {
        this.width = width;
        this.height = height;
        this.c = new Projection(this);
        this.d = new Transform();
        this.e = new i();
    }

    public Bitmap snapshot(int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
