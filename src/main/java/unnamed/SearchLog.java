/*
 * Log of a native-library search; each line is formatted with String.format.
 */
package unnamed;

public interface SearchLog {
    void logFormat(String format, Object... args);
}
