/*
 * The running length (m) of a line walked segment by segment.
 */
package unnamed;

public final class LengthTracker {
    public double length;
}
