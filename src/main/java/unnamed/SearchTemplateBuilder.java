/*
 * Holds what a search template shows: the callback typed text goes to, header action, hint, and
 * a result list or a loading spinner.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.SearchTemplate;

public final class SearchTemplateBuilder {
    public final SearchTemplate.SearchCallback callback;
    public Action headerAction;
    public String hint;
    public boolean loading;
    public ItemList itemList;

    public SearchTemplateBuilder(SearchTemplate.SearchCallback callback) {
        this.callback = callback;
    }
}
