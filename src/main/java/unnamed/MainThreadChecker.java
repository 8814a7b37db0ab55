/*
 * Refuses calls made off the main thread.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadChecker {
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not running on the main thread");
        }
    }
}
