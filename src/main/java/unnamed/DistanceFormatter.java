/*
 * Writes a distance in metres as short Arabic text for rows and speech: "350 م" below a
 * kilometre (rounded to 10 m), "1.2 كم" from there on.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DistanceFormatter {
    public static final List FORMATS = Arrays.asList("م", "كم");

    public static String format(double meters) {
        if (meters < 1000.0d) {
            return MathUtils.roundToLong(meters / 10.0d) * 10 + " " + FORMATS.get(0);
        }
        return String.format(Locale.ROOT, "%.1f", meters / 1000.0d) + " " + FORMATS.get(1);
    }
}
