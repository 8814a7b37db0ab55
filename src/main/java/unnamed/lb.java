/*
 * The natural logarithm of 2, for base-2 logarithms.
 */
package unnamed;

public final class lb {
    public static final double a = Math.log(2.0d);
}
