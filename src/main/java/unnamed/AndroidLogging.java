/*
 * Whether the HTTP client's Android log handler is on.
 */
package unnamed;

public final class AndroidLogging {
    public static boolean enabled = true;
}
