/*
 * A job of no arguments that computes one value.
 */
package unnamed;

public interface RouteCallback {
    Object run();
}
