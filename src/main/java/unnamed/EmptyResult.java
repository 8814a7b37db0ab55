/*
 * The empty result map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyResult {
    public static final Map INSTANCE = Collections.emptyMap();
}
