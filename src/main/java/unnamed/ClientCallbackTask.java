/*
 * Abstract base for a task tied to a client that carries an error code, optional extras and flags.
 * Subclasses decide completion in isComplete and handle a ConnectionStatus in deliver.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class ClientCallbackTask {
    public final int errorCode;
    public final Bundle extras;
    public final BaseGmsClient client;
    public final int flags;
    public Boolean completed;
    public final BaseGmsClient clientCopy;
    public boolean delivered;

    public ClientCallbackTask(BaseGmsClient client, int errorCode, Bundle extras, int flags) {
        this.client = client;
        Boolean okVal = Boolean.TRUE;
        this.clientCopy = client;
        // A new task starts with completed set to TRUE and delivered set to false, and client and
        // clientCopy hold the same reference.
        this.completed = okVal;
        this.delivered = false;
        this.errorCode = errorCode;
        this.extras = extras;
        this.flags = flags;
    }

    public abstract boolean isComplete();

    public abstract void deliver(ConnectionStatus status);
}
