/*
 * Per-view data kept by the view helpers.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap viewCache = new WeakHashMap();
}
