/*
 * A selection in the route list: that route becomes the chosen one and the map redraws it.
 */
package unnamed;

import androidx.car.app.model.ItemList;

public final class ItemSelectionListener implements ItemList.OnSelectedListener {
    public final int kind;
    public final RouteSearchScreen screen;

    public ItemSelectionListener(int kind, RouteSearchScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onSelected(int index) {
        RouteSearchScreen screen = this.screen;
        screen.selectedIndex = index;
        screen.commitSelection();
        screen.invalidate();
    }
}
