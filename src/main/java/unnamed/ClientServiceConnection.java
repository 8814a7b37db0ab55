/*
 * Service connection for one bind attempt, tagged with a generation number. It installs the
 * service broker on the client only when that generation still matches the client's current one.
 * Each outcome becomes a message posted to the client's handler: a null binder, a successful
 * connect and a disconnect each use their own message code. Broker access is guarded by the
 * client's serviceBrokerLock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ClientServiceConnection implements ServiceConnection {
    public final BaseGmsClient client;
    public final int generation;
    public final boolean retry;

    public ClientServiceConnection(BaseGmsClient client, int generation, boolean retry) {
        this.client = client;
        this.generation = generation;
        this.retry = retry;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        int connectedGeneration;
        BaseGmsClient client = this.client;
        // A null binder posts code 5 when retry is set, also storing the generation in client.retryGeneration,
        // and code 4 otherwise. In both cases arg1 is the generation and arg2 is 16.
        if (service == null) {
            int current = this.generation;
            int what;
            if (this.retry) {
                client.retryGeneration = current;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = client.handler;
            handler.sendMessage(handler.obtainMessage(what, current, 16));
            return;
        }
        // Under the lock, the binder is adopted only if this generation equals client.bindGeneration.get(),
        // so a callback from an outdated bind returns without changing client.serviceBroker or posting
        // anything.
        synchronized (client.serviceBrokerLock) {
            connectedGeneration = this.generation;
            if (connectedGeneration == client.bindGeneration.get()) {
                IInterface localInterface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                // An in-process binder whose local interface is already a ServiceBrokerProxy is
                // used directly, and any other binder is wrapped in a new proxy.
                ServiceBrokerProxy broker = (localInterface == null || !(localInterface instanceof ServiceBrokerProxy)) ? new ServiceBrokerProxy(service) : (ServiceBrokerProxy) localInterface;
                client.serviceBroker = broker;
            } else {
                return;
            }
        }
        // The connected task is posted as code 7 after the lock is released, with the generation
        // as arg1.
        ServiceConnectedTask task = new ServiceConnectedTask(this.client, 0, null, connectedGeneration);
        Handler handler2 = this.client.handler;
        handler2.sendMessage(handler2.obtainMessage(7, connectedGeneration, -1, task));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        BaseGmsClient client = this.client;
        // Clearing serviceBroker under the same lock keeps it consistent with the connect path, and code 6
        // with arg2 1 is posted afterwards.
        synchronized (client.serviceBrokerLock) {
            client.serviceBroker = null;
        }
        Handler handler = this.client.handler;
        handler.sendMessage(handler.obtainMessage(6, this.generation, 1));
    }
}
