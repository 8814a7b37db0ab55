/*
 * Reads the "pendingIntent" entry from a Bundle through the class-checked getParcelable overload.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class PendingIntentExtras {
    public static Object getPendingIntent(Bundle bundle) {
        return bundle.getParcelable("pendingIntent", PendingIntent.class);
    }
}
