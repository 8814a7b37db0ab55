/*
 * Refuses calls made off the main thread.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadChecker {
    public static void checkMainThread() {
        checkMainThread(null);
    }

    // The tag names the caller in the message.
    public static void checkMainThread(String tag) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(tag == null ? "Not running on the main thread" : tag + " must be called from the main thread");
        }
    }
}
