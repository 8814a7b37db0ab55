/*
 * MapLibre snapshot options: the size in pixels, a the pixel ratio, g the style and f_2 whether
 * the logo is drawn.
 */
package unnamed;

import org.maplibre.android.maps.Style;

public final class r40 {
    public final int width;
    public final int height;
    public float a = 1.0f;
    public Style.Builder g;
    public boolean f_2 = true;

    public r40(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
