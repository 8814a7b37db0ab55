/*
 * The colour rule of template texts: only the standard car colours are allowed.
 */
package unnamed;

import androidx.car.app.model.CarColor;

public final class ColorRules {
    public static final ColorRules STANDARD = new ColorRules();

    public final void validate(CarColor carColor) {
        if (carColor != CarColor.DEFAULT && carColor != CarColor.RED && carColor != CarColor.YELLOW && carColor != CarColor.GREEN) {
            Log2.invalidArgument("Car color is not allowed: " + carColor);
        }
    }
}
