/*
 * Trims leading and trailing white space from any CharSequence.
 */
package unnamed;

/**
 * Narrows a start/end window from both ends by Character.isWhitespace, then returns one
 * subSequence.
 */
public final class StringTrimmer {
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        // Stopping at start keeps all-whitespace input empty: "  " gives subSequence(2, 2).
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
