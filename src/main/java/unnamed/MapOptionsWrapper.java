/*
 * The HTTP headers map Flutter sends for MapLibre's tile requests.
 */
package unnamed;

import java.util.Map;

public final class MapOptionsWrapper {
    public final Map values;

    public MapOptionsWrapper(Map values) {
        this.values = values;
    }
}
