/*
 * Stand-in for the car host library's RoutingInfo (Android Auto is not rebuilt): the current step
 * and the distance to it, or a loading state.
 */
package androidx.car.app.navigation.model;

import androidx.car.app.model.Distance;

import unnamed.StepBuilder;
import unnamed.TripState;

public final class RoutingInfo implements TripState {
    public final boolean loading;
    public final Step currentStep;
    public final Distance currentDistance;

    public RoutingInfo(StepBuilder builder) {
        this.loading = builder.loading;
        this.currentStep = builder.currentStep;
        this.currentDistance = builder.currentDistance;
    }

    @Override
    public String toString() {
        return loading ? "routing (loading)" : "routing " + currentStep + " in " + currentDistance;
    }
}
