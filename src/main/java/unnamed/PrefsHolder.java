/*
 * Holds the app's SharedPreferences ("FlutterSharedPreferences") as prefs, and the view an
 * animation hides as target.
 */
package unnamed;

public final class PrefsHolder {
    public Object prefs;
    public Object target;
}
