/*
 * Preferences keyed by PreferenceKey. A frozen map (one handed out after reading) refuses
 * changes: checkNotFrozen and put throw IllegalStateException.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreferencesMap {
    public final Map map;
    public final boolean frozen;

    public PreferencesMap(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }

    public PreferencesMap(Map map, boolean frozen) {
        this.map = map;
        this.frozen = frozen;
    }

    public void checkNotFrozen() {
        if (this.frozen) {
            throw new IllegalStateException("Preferences are frozen and cannot be changed.");
        }
    }

    public void put(PreferenceKey key, Object value) {
        checkNotFrozen();
        this.map.put(key, value);
    }

    public Map asMap() {
        return Collections.unmodifiableMap(this.map);
    }
}
