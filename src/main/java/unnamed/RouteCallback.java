/*
 * A job for the background pool; run returns its result or throws.
 */
package unnamed;

public interface RouteCallback {
    Object run();
}
