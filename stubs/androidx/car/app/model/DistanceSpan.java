/*
 * Stand-in for the car host library's DistanceSpan (Android Auto is not rebuilt): marks a text
 * range as a distance.
 */
package androidx.car.app.model;

public final class DistanceSpan {
    public final Distance distance;

    public DistanceSpan(Distance distance) {
        this.distance = distance;
    }
}
