/*
 * Stand-in for the car host library's DurationSpan (Android Auto is not rebuilt): marks a text
 * range as a duration in seconds.
 */
package androidx.car.app.model;

public final class DurationSpan {
    public final long durationSeconds;

    public DurationSpan(long durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public static DurationSpan create(long durationSeconds) {
        return new DurationSpan(durationSeconds);
    }

    @Override
    public String toString() {
        return (durationSeconds / 60) + " min";
    }
}
