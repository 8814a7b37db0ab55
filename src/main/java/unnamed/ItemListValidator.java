/*
 * The item list rules of template slots: a selectable list's selection must lie inside it, and a
 * plain list may not be selectable.
 */
package unnamed;

import androidx.car.app.model.ItemList;

public final class ItemListValidator {
    public static final ItemListValidator selection = new ItemListValidator(true);
    public static final ItemListValidator general = new ItemListValidator(false);
    public final boolean selectable;

    public ItemListValidator(boolean selectable) {
        this.selectable = selectable;
    }

    public final void validate(ItemList itemList) {
        if (!selectable && itemList.getOnSelectedDelegate() != null) {
            Log2.invalidArgument("Selectable lists are not allowed here");
        }
        if (selectable && !itemList.getItems().isEmpty() && itemList.getSelectedIndex() >= itemList.getItems().size()) {
            Log2.invalidArgument("The selected item index exceeds the item count");
        }
    }
}
