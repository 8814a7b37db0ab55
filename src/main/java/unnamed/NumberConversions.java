/*
 * Narrowing of a long to an int that refuses values that do not fit.
 */
package unnamed;

public final class NumberConversions {
    public static int toIntExact(long value) {
        return Math.toIntExact(value);
    }
}
