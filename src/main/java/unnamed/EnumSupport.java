/*
 * Enum constants passed as ints: a value case c is the constant with ordinal c - 1.
 */
package unnamed;

public final class EnumSupport {
    public static int ordinal(int valueCase) {
        return valueCase - 1;
    }
}
