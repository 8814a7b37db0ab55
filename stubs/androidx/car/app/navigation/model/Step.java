/*
 * Stand-in for the car host library's Step (Android Auto is not rebuilt): the maneuver, lanes and
 * the cue and road texts of one guidance step.
 */
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import java.util.ArrayList;
import java.util.List;

public final class Step {
    public final Maneuver maneuver;
    public final List<Lane> lanes;
    public final CarIcon lanesImage;
    public final CarText cue;
    public final CarText road;

    public Step(Maneuver maneuver, List<Lane> lanes, CarIcon lanesImage, CarText cue, CarText road) {
        this.maneuver = maneuver;
        this.lanes = new ArrayList<>(lanes);
        this.lanesImage = lanesImage;
        this.cue = cue;
        this.road = road;
    }

    @Override
    public String toString() {
        return maneuver + " \"" + cue + "\"";
    }
}
