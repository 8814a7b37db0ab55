/*
 * Builds the routing card of the navigation template: the current step and the distance to it,
 * or a loading state.
 */
package unnamed;

import androidx.car.app.model.Distance;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.navigation.model.Step;

public final class StepBuilder {
    public boolean loading;
    public Step currentStep;
    public Distance currentDistance;

    public final RoutingInfo build() {
        return new RoutingInfo(this);
    }
}
