/*
 * Stand-in for the car host library's Distance (Android Auto is not rebuilt): a displayed distance
 * and its unit (UNIT_METERS or UNIT_KILOMETERS).
 */
package androidx.car.app.model;

public final class Distance {
    public static final int UNIT_METERS = 1;
    public static final int UNIT_KILOMETERS = 2;
    public final double displayDistance;
    public final int displayUnit;

    public Distance(double displayDistance, int displayUnit) {
        this.displayDistance = displayDistance;
        this.displayUnit = displayUnit;
    }

    public static Distance create(double displayDistance, int displayUnit) {
        return new Distance(displayDistance, displayUnit);
    }

    @Override
    public String toString() {
        return displayUnit == UNIT_KILOMETERS ? displayDistance + " km" : Math.round(displayDistance) + " m";
    }
}
