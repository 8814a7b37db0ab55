/*
 * The four corners of an image source as Flutter sends them, [[lat, lng] x 4]: top left, top
 * right, bottom right, bottom left.
 */
package unnamed;

import java.util.List;

public final class QuadCoordinates {
    /** Each corner a List of two Doubles. */
    public final List corners;

    public QuadCoordinates(List corners) {
        this.corners = corners;
    }
}
