/*
 * String search with the optional arguments left at their defaults.
 */
package unnamed;

public final class TextUtils {
    // Bit 2 of the mask defaults the start to 0.
    public static int indexOf$default(String s, char c, int start, int mask) {
        return s.indexOf(c, (mask & 2) != 0 ? 0 : start);
    }
}
