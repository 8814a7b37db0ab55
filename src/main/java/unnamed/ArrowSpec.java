/*
 * How a maneuver arrow is drawn: its angle (degrees, 0 straight ahead, positive to the right) and
 * whether it sits in a roundabout ring.
 */
package unnamed;

public final class ArrowSpec {
    public final float angle;
    public final boolean roundabout;

    public ArrowSpec(float angle, boolean roundabout) {
        this.angle = angle;
        this.roundabout = roundabout;
    }
}
