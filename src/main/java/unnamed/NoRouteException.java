/*
 * The router found no route between the points (Valhalla's NoRoute or NoSegment).
 */
package unnamed;

public final class NoRouteException extends Exception {
    public NoRouteException() {
        super("ما لقينا طريق");
    }
}
