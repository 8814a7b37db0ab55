/*
 * Builds a list template: title, header action, rows or a loading spinner, primary action.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;

public final class ListTemplateBuilder {
    public CarText title;
    public Action headerAction;
    public boolean loading;
    public ItemList itemList;
    public Action primaryAction;

    public final Template build() {
        return new ListTemplate(this);
    }
}
