/*
 * Location client on the platform LocationManager; it starts no activities, so no activity result
 * is its own.
 */
package unnamed;

import android.content.Context;

public final class ServiceClient implements ActivityClient {
    public final Context context;
    public final ClientCallback callback;

    public ServiceClient(Context context, ClientCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final boolean handleResult(int requestCode, int resultCode) {
        return false;
    }
}
