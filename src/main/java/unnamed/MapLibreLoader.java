/*
 * The settings of MapLibre's tile requests: extra HTTP headers and the timeouts in milliseconds.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapLibreLoader {
    public static final HashMap headers = new HashMap();
    public static long connectTimeout = 10000;
    public static long readTimeout = 30000;

    // Replaces the headers sent with every tile request.
    public static void load(MapOptionsWrapper options, MethodResult result) {
        headers.clear();
        headers.putAll(options.values);
        result.setResult(null);
    }
}
