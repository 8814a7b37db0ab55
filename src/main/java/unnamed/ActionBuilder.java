/*
 * Builds a template button: its title and the delegate its click goes to.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;

public final class ActionBuilder {
    public CarText title;
    public OnClickDelegateImpl onClickDelegate;

    public final void setTitle(String title) {
        this.title = CarText.create(title);
    }

    public final Action build() {
        return new Action(title, onClickDelegate);
    }
}
