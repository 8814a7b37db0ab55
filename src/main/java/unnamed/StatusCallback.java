/*
 * Receives the outcome of a Play services call: the value on success, the failing Status
 * otherwise.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusCallback {
    public Object result;
    public Status failure;
    public boolean done;
}
