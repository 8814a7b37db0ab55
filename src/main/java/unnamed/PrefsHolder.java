/*
 * Holds the app's SharedPreferences ("FlutterSharedPreferences") as prefs, and the view an
 * animation hides as target.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public Object prefs;
    public Object target;

    // The rider's route choices as the app stores them; a choice never stored avoids nothing.
    public final RouteOptions options() {
        SharedPreferences preferences = (SharedPreferences) this.prefs;
        return new RouteOptions(preferences.getBoolean("flutter.avoid_highways_v1", false), preferences.getBoolean("flutter.avoid_tolls_v1", false), preferences.getBoolean("flutter.avoid_ferries_v1", false), preferences.getBoolean("flutter.avoid_unpaved_v1", false));
    }
}
