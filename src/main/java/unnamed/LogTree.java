/*
 * The plugin's log tree: debug and warn write the joined arguments to the Android log.
 */
package unnamed;

import android.util.Log;

public final class LogTree {
    public static void debug(Object[] args) {
        Log.d("LogTree", join(args));
    }

    public static void warn(Object[] args) {
        Log.w("LogTree", join(args));
    }

    private static String join(Object[] args) {
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            sb.append(arg);
        }
        return sb.toString();
    }
}
