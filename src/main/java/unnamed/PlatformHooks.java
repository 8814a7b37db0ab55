/*
 * A platform that keeps the app's Context.
 */
package unnamed;

import android.content.Context;

public interface PlatformHooks {
    void setContext(Context context);

    Context getContext();
}
