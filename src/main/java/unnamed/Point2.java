/*
 * Holds a fixed x and y; the public cached fields start at zero and stay writable.
 */
package unnamed;

public final class Point2 {
    public float cachedX;
    public float cachedY;
    public float cachedZ;
    public final float x;
    public final float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
