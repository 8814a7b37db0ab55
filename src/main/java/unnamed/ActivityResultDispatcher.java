/*
 * Chooses an ActivityClient implementation and dispatches activity results to registered
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityResultDispatcher implements ActivityResultHandler {
    public static ActivityResultDispatcher instance;
    public final CopyOnWriteArrayList listeners;

    public ActivityResultDispatcher() {
        super();
        CopyOnWriteArrayList list = new CopyOnWriteArrayList();
        this.listeners = list;
    }

    /**
     * useService forces ServiceClient; otherwise FallbackClient is used only when the availability
     * check returns 0. A missing class at runtime falls back to ServiceClient.
     */
    public static ActivityClient createClient(Context context, boolean useService, ClientCallback callback) {
        if(useService) {
            return new ServiceClient(context, callback);
        }
        try {
            if(AvailabilityChecker.INSTANCE.check(context, Requirements.MIN_VERSION) == 0) {
                return new FallbackClient(context, callback);
            }
        }
        catch(NoClassDefFoundError ignored) {
        }
        return new ServiceClient(context, callback);
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list iterates over a snapshot, so listeners may be added or removed during dispatch.
        // The first listener that returns true ends dispatch, and the Intent is never passed on.
        for(Object listener: this.listeners) {
            if(((ActivityClient)listener).handleResult(requestCode, resultCode)) {
                return true;
            }
        }
        return false;
    }
}
