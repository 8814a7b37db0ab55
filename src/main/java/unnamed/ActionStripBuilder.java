/*
 * Collects the actions of an action strip.
 */
package unnamed;

import androidx.car.app.model.Action;

import java.util.ArrayList;

public final class ActionStripBuilder {
    public final ArrayList<Action> actions = new ArrayList<>();

    public final void addAction(Action action) {
        actions.add(action);
    }
}
