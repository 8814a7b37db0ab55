/*
 * Stand-in for the car host library's ActionStrip (Android Auto is not rebuilt): the actions the
 * builder collected.
 */
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionStripBuilder;

public final class ActionStrip {
    public final List<Action> actions;

    public ActionStrip(ActionStripBuilder builder) {
        this.actions = new ArrayList<>(builder.actions);
    }

    public List<Action> getActions() {
        return actions;
    }

    @Override
    public String toString() {
        return actions.toString();
    }
}
