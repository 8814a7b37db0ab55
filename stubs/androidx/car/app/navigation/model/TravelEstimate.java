/*
 * Stand-in for the car host library's TravelEstimate (Android Auto is not rebuilt): distance and
 * time left, the arrival time and the colour the time is shown in.
 */
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;

import unnamed.TravelEstimateBuilder;

public final class TravelEstimate {
    public final Distance remainingDistance;
    public final DateTimeWithZone arrivalTime;
    public final long remainingTimeSeconds;
    public final CarColor remainingTimeColor;

    public TravelEstimate(TravelEstimateBuilder builder) {
        this.remainingDistance = builder.remainingDistance;
        this.arrivalTime = builder.arrivalTime;
        this.remainingTimeSeconds = builder.remainingTimeSeconds;
        this.remainingTimeColor = builder.remainingTimeColor;
    }

    public long getRemainingTimeSeconds() {
        return remainingTimeSeconds;
    }

    @Override
    public String toString() {
        return remainingDistance + ", " + remainingTimeSeconds + " s (" + remainingTimeColor + "), arrive " + arrivalTime;
    }
}
