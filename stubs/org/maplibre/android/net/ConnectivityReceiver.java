/*
 * Stand-in for MapLibre's ConnectivityReceiver (the native renderer is not rebuilt): one per
 * process. d is the app's override of the connection state (null: none); d() is the state the
 * renderer uses, the override when set, else whether the system has a connected network; e(state)
 * hands a state to the renderer, kept here in connected.
 */
package org.maplibre.android.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityReceiver {
    private static ConnectivityReceiver instance;
    public final Context context;
    public Boolean d;
    public boolean connected = true;

    private ConnectivityReceiver(Context context) {
        this.context = context;
    }

    public static synchronized ConnectivityReceiver c(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConnectivityReceiver(context.getApplicationContext());
        }
        return instance;
    }

    public boolean d() {
        if (this.d != null) {
            return this.d;
        }
        NetworkInfo info = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void e(boolean connected) {
        this.connected = connected;
    }
}
