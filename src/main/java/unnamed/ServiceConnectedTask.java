/*
 * Task posted when a client's service connects; complete once the client holds a broker, and
 * keeps the status delivered to it.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ServiceConnectedTask extends ClientCallbackTask {
    public ConnectionStatus status;

    public ServiceConnectedTask(BaseGmsClient client, int errorCode, Bundle extras, int flags) {
        super(client, errorCode, extras, flags);
    }

    @Override
    public final boolean isComplete() {
        return this.client.serviceBroker != null;
    }

    @Override
    public final void deliver(ConnectionStatus status) {
        this.status = status;
        this.delivered = true;
    }
}
