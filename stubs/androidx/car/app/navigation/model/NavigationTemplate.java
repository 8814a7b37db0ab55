/*
 * Stand-in for the car host library's NavigationTemplate (Android Auto is not rebuilt): the action
 * strip, the routing or message card and the travel estimate of the guidance screen.
 */
package androidx.car.app.navigation.model;

import androidx.car.app.model.ActionStrip;

import unnamed.NavigationTemplateBuilder;
import unnamed.Template;
import unnamed.TripState;

public final class NavigationTemplate implements Template {
    public final ActionStrip actionStrip;
    public final TravelEstimate destinationTravelEstimate;
    public final TripState navigationInfo;

    public NavigationTemplate(NavigationTemplateBuilder builder) {
        this.actionStrip = builder.actionStrip;
        this.destinationTravelEstimate = builder.travelEstimate;
        this.navigationInfo = builder.trip;
    }

    public ActionStrip getActionStrip() {
        return actionStrip;
    }

    public TripState getNavigationInfo() {
        return navigationInfo;
    }

    public TravelEstimate getDestinationTravelEstimate() {
        return destinationTravelEstimate;
    }

    @Override
    public String toString() {
        return "NavigationTemplate " + actionStrip + "\n  " + navigationInfo + (destinationTravelEstimate != null ? "\n  " + destinationTravelEstimate : "");
    }
}
