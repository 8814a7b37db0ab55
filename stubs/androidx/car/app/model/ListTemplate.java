/*
 * Stand-in for the car host library's list templates (Android Auto is not rebuilt): a titled list
 * of rows, or a spinner while loading, with an optional primary action.
 */
package androidx.car.app.model;

import unnamed.ListTemplateBuilder;
import unnamed.Template;

public final class ListTemplate implements Template {
    public final CarText title;
    public final Action headerAction;
    public final boolean loading;
    public final ItemList itemList;
    public final Action primaryAction;

    public ListTemplate(ListTemplateBuilder builder) {
        this.title = builder.title;
        this.headerAction = builder.headerAction;
        this.loading = builder.loading;
        this.itemList = builder.itemList;
        this.primaryAction = builder.primaryAction;
    }

    public ItemList getItemList() {
        return itemList;
    }

    @Override
    public String toString() {
        return "ListTemplate " + headerAction + " " + title + (loading ? " (loading)" : "\n" + itemList) + (primaryAction != null ? "\n  " + primaryAction : "");
    }
}
