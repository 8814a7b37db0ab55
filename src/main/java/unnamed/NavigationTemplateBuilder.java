/*
 * Builds a NavigationTemplate: the action strip, the travel estimate and the trip card, each null
 * until it is assigned.
 */
package unnamed;

import androidx.car.app.model.ActionStrip;
import androidx.car.app.navigation.model.TravelEstimate;

public final class NavigationTemplateBuilder {
    public ActionStrip actionStrip = null;
    public TravelEstimate travelEstimate = null;
    public TripState trip = null;

    public NavigationTemplateBuilder(){
    }
}
