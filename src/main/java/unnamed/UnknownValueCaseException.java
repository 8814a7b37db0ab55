/*
 * A preference value case that readPreferences has no branch for.
 */
package unnamed;

public final class UnknownValueCaseException extends RuntimeException {
    public UnknownValueCaseException(int valueCase) {
        super("Unknown value case " + valueCase);
    }
}
