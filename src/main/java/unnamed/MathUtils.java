/*
 * Clamping and rounding helpers; rounding is half up, so -30.4 gives -30 and 2.5 gives 3.
 */
package unnamed;

public final class MathUtils {
    public static double clamp(double value, double min, double max) {
        // A NaN value passes both comparisons as false and is returned unchanged. With min greater
        // than max, 5 against [10, 0] returns 10, because the min test comes first.
        return value < min ? min : value > max ? max : value;
    }

    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            // NaN is rejected here because Math.round would otherwise turn it into 0 without any
            // error.
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return (int) Math.round(value);
    }

    public static long roundToLong(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static int coerceAtMost(int value, int max) {
        return Math.min(value, max);
    }
}
