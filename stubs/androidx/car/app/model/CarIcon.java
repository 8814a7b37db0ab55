/*
 * Stand-in for the car host library's CarIcon (Android Auto is not rebuilt): an icon drawn as a
 * bitmap by the app.
 */
package androidx.car.app.model;

import android.graphics.Bitmap;

public final class CarIcon {
    public final Bitmap bitmap;

    public CarIcon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public String toString() {
        return "icon " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
