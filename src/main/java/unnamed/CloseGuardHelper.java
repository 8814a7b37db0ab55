/*
 * Makes and opens the android.util.CloseGuard that marks a closeable as not yet closed.
 */
package unnamed;

import android.util.CloseGuard;

public final class CloseGuardHelper {
    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static void open(CloseGuard closeGuard) {
        closeGuard.open("close");
    }
}
