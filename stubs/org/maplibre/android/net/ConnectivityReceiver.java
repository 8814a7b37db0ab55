/*
 * Stand-in for MapLibre's ConnectivityReceiver (the native renderer is not rebuilt): one per
 * process. connected is the app's override of the connection state (null: none); isConnected() is
 * the state the renderer uses, the override when set, else whether the system has a connected
 * network; notifyListeners(state) hands a state to the renderer, kept here in notifiedConnected.
 */
package org.maplibre.android.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityReceiver {
    private static ConnectivityReceiver instance;
    public final Context context;
    public Boolean connected;
    public boolean notifiedConnected = true;

    private ConnectivityReceiver(Context context) {
        this.context = context;
    }

    public static synchronized ConnectivityReceiver instance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConnectivityReceiver(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isConnected() {
        if (this.connected != null) {
            return this.connected;
        }
        NetworkInfo info = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void notifyListeners(boolean connected) {
        this.notifiedConnected = connected;
    }
}
