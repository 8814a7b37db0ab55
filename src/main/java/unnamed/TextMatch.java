/*
 * Null-safe substring test.
 */
package unnamed;

/**
 * A null s gives false; a null part still throws.
 */
public final class TextMatch {
    public static boolean contains(String s, String part) {
        return s != null && s.contains(part);
    }
}
