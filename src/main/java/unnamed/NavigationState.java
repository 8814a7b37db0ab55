/*
 * Mutable holder for an action strip, a travel estimate and trip state, each null until it is
 * assigned.
 */
package unnamed;

import androidx.car.app.model.ActionStrip;
import androidx.car.app.navigation.model.TravelEstimate;

public final class NavigationState {
    public ActionStrip actionStrip = null;
    public TravelEstimate travelEstimate = null;
    public TripState trip = null;

    public NavigationState(){
    }
}
