/*
 * Service connection for one bind attempt, tagged with a generation number. It installs the
 * service broker on the client only when that generation still matches the client's current one.
 * Each outcome becomes a message posted to the client's handler e: a null binder, a successful
 * connect and a disconnect each use their own message code. Broker access is guarded by the
 * client's g lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ClientServiceConnection implements ServiceConnection {
    public final com.google.android.gms.common.internal.a client;
    public final int generation;
    public final boolean retry;

    public ClientServiceConnection(com.google.android.gms.common.internal.a client, int i, boolean z) {
        this.client = client;
        this.generation = i;
        this.retry = z;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        int connectedGeneration;
        com.google.android.gms.common.internal.a client = this.client;
        // A null binder posts code 5 when retry is set, also storing the generation in client.w,
        // and code 4 otherwise. In both cases arg1 is the generation and arg2 is 16.
        if (service == null) {
            int current = this.generation;
            int what;
            if (this.retry) {
                client.w = current;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = client.e;
            handler.sendMessage(handler.obtainMessage(what, current, 16));
            return;
        }
        // Under the g lock, the binder is adopted only if this generation equals client.v.get(),
        // so a callback from an outdated bind returns without changing client.h or posting
        // anything.
        synchronized (client.g) {
            connectedGeneration = this.generation;
            if (connectedGeneration == client.v.get()) {
                IInterface localInterface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                // An in-process binder whose local interface is already a ServiceBrokerProxy is
                // used directly, and any other binder is wrapped in a new proxy.
                ServiceBrokerProxy broker = (localInterface == null || !(localInterface instanceof ServiceBrokerProxy)) ? new ServiceBrokerProxy(service) : (ServiceBrokerProxy) localInterface;
                client.h = broker;
            } else {
                return;
            }
        }
        // The connected task is posted as code 7 after the lock is released, with the generation
        // as arg1.
        ServiceConnectedTask task = new ServiceConnectedTask(this.client, 0, null, connectedGeneration);
        Handler handler2 = this.client.e;
        handler2.sendMessage(handler2.obtainMessage(7, connectedGeneration, -1, task));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        com.google.android.gms.common.internal.a client = this.client;
        // Clearing h under the same lock keeps it consistent with the connect path, and code 6
        // with arg2 1 is posted afterwards.
        synchronized (client.g) {
            client.h = null;
        }
        Handler handler = this.client.e;
        handler.sendMessage(handler.obtainMessage(6, this.generation, 1));
    }
}
