/*
 * Builds an item list: rows, the selected row and its selection delegate, the text when empty.
 */
package unnamed;

import androidx.car.app.model.CarText;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.OnSelectedDelegateImpl;
import androidx.car.app.model.Row;

import java.util.ArrayList;

public final class ItemListBuilder {
    public final ArrayList<Row> rows = new ArrayList<>();
    public int selectedIndex;
    public OnSelectedDelegateImpl onSelected;
    public CarText emptyText;

    public final ItemList build() {
        return new ItemList(rows, selectedIndex, onSelected, emptyText);
    }
}
