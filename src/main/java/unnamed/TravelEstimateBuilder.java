/*
 * Holds a travel estimate: distance left, arrival time, seconds left and their colour.
 */
package unnamed;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;

public final class TravelEstimateBuilder {
    public final Distance remainingDistance;
    public final DateTimeWithZone arrivalTime;
    public long remainingTimeSeconds;
    public CarColor remainingTimeColor;

    public TravelEstimateBuilder(Distance remainingDistance, DateTimeWithZone arrivalTime) {
        this.remainingDistance = remainingDistance;
        this.arrivalTime = arrivalTime;
    }
}
