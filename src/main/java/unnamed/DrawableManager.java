/*
 * Process-wide helper that tints drawables: a tint sets a colour filter of the tint's colour for
 * the drawable state in its mode (SRC_IN when unset); no tint clears the filter.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    public static DrawableManager instance;

    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
    }

    public static void tintDrawable(Drawable drawable, TintInfo tintInfo, int[] state) {
        if (!tintInfo.hasTintList && !tintInfo.hasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        int color = tintInfo.hasTintList ? tintInfo.tintList.getColorForState(state, Color.TRANSPARENT) : Color.TRANSPARENT;
        drawable.setColorFilter(new PorterDuffColorFilter(color, tintInfo.hasTintMode ? tintInfo.tintMode : DEFAULT_MODE));
    }
}
