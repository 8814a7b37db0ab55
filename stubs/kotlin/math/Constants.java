/*
 * Stand-in for kotlin.math.Constants (the Kotlin standard library is not used): LN2, the natural
 * logarithm of 2, for base-2 logarithms.
 */
package kotlin.math;

public final class Constants {
    public static final double LN2 = Math.log(2.0d);
}
