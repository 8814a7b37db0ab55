/*
 * The action rules of template slots: how many actions fit, and whether only the back action is
 * allowed (header slots).
 */
package unnamed;

import androidx.car.app.model.Action;

import java.util.List;

public final class ActionValidator {
    public static final ActionValidator NAVIGATION = new ActionValidator(4, false);
    public static final ActionValidator back = new ActionValidator(1, true);
    public static final ActionValidator list = new ActionValidator(2, false);
    public final int maxActions;
    public final boolean backOnly;

    public ActionValidator(int maxActions, boolean backOnly) {
        this.maxActions = maxActions;
        this.backOnly = backOnly;
    }

    public final void validate(List<Action> actions) {
        if (actions.size() > maxActions) {
            Log2.invalidArgument("Action list exceeded max number of " + maxActions + " actions");
        }
        for (Action action : actions) {
            if (backOnly && action != Action.BACK) {
                Log2.invalidArgument("Only the back action is allowed here");
            }
        }
    }
}
