/*
 * Picks the font family a map uses for local glyphs.
 */
package unnamed;

public final class FontFamilies {
    /**
     * The family given, or "sans-serif" when none is given.
     */
    public static String resolve(String family) {
        return family == null || family.isEmpty() ? "sans-serif" : family;
    }
}
