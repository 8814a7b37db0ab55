/*
 * Location client on the Play services fused provider; the result of its location-settings
 * request (REQUEST_CHECK_SETTINGS) is its own.
 */
package unnamed;

import android.content.Context;

public final class FallbackClient implements ActivityClient {
    public static final int REQUEST_CHECK_SETTINGS = 1;
    public final Context context;
    public final ClientCallback callback;

    public FallbackClient(Context context, ClientCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final boolean handleResult(int requestCode, int resultCode) {
        return requestCode == REQUEST_CHECK_SETTINGS;
    }
}
