/*
 * Small string builders for numbers with a prefix and suffix, and joined messages.
 */
package unnamed;

public final class StringUtils {
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, Object second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
