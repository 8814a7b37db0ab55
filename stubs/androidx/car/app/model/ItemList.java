/*
 * Stand-in for the car host library's ItemList (Android Auto is not rebuilt): the rows of a list
 * template, the selected row, the delegate selections go to and the text shown when empty.
 */
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItem;

public final class ItemList {
    public final List<ListItem> items;
    public final int selectedIndex;
    public final OnSelectedDelegateImpl onSelectedDelegate;
    public final CarText noItemsMessage;

    public ItemList(List<? extends ListItem> items, int selectedIndex, OnSelectedDelegateImpl onSelectedDelegate, CarText noItemsMessage) {
        this.items = new ArrayList<>(items);
        this.selectedIndex = selectedIndex;
        this.onSelectedDelegate = onSelectedDelegate;
        this.noItemsMessage = noItemsMessage;
    }

    public List<ListItem> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public OnSelectedDelegateImpl getOnSelectedDelegate() {
        return onSelectedDelegate;
    }

    public CarText getNoItemsMessage() {
        return noItemsMessage;
    }

    @Override
    public String toString() {
        if (items.isEmpty()) {
            return "  (" + noItemsMessage + ")";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            sb.append(i == 0 ? "" : "\n").append(onSelectedDelegate != null && i == selectedIndex ? "  * " : "  - ").append(items.get(i));
        }
        return sb.toString();
    }

    public interface OnSelectedListener {
        void onSelected(int index);
    }
}
