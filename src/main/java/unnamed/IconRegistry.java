/*
 * The icon rule of template images: an icon needs its bitmap.
 */
package unnamed;

import androidx.car.app.model.CarIcon;

public final class IconRegistry {
    public static final IconRegistry DEFAULT = new IconRegistry();

    public final void validate(CarIcon carIcon) {
        if (carIcon.getBitmap() == null) {
            Log2.invalidArgument("The icon has no image");
        }
    }
}
