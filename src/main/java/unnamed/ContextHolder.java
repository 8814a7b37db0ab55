/*
 * The legacy shared-preferences plugin's state: the application context, set when the plugin is
 * attached and null until then (WorkTask kind 7 reports it as uninitialized).
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public Context context;
}
