/*
 * Stand-in for the car host library's SearchTemplate (Android Auto is not rebuilt): a search box
 * whose typed and submitted text goes to the app's SearchCallback, with a result list or a spinner.
 */
package androidx.car.app.model;

import unnamed.SearchTemplateBuilder;
import unnamed.Template;

public final class SearchTemplate implements Template {
    public final SearchCallback searchCallback;
    public final Action headerAction;
    public final String hint;
    public final boolean loading;
    public final ItemList itemList;

    public SearchTemplate(SearchTemplateBuilder builder) {
        this.searchCallback = builder.callback;
        this.headerAction = builder.headerAction;
        this.hint = builder.hint;
        this.loading = builder.loading;
        this.itemList = builder.itemList;
    }

    public SearchCallback getSearchCallback() {
        return searchCallback;
    }

    public ItemList getItemList() {
        return itemList;
    }

    @Override
    public String toString() {
        return "SearchTemplate " + headerAction + " hint \"" + hint + "\"" + (loading ? " (loading)" : "\n" + itemList);
    }

    public interface SearchCallback {
        void onSearchTextChanged(String searchText);

        void onSearchSubmitted(String searchText);
    }
}
