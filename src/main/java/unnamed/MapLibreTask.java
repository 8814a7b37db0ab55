/*
 * Kind 2: the view ids of the maps the plugin has created, in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class MapLibreTask implements RouteCallback {
    public final int kind;
    public final MapLibreManager manager;

    public MapLibreTask(int kind, MapLibreManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object run() {
        ArrayList ids = new ArrayList(((HashMap) this.manager.map).keySet());
        Collections.sort(ids);
        return ids;
    }
}
