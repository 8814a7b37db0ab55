/*
 * Binder stub that receives a Status over IPC and hands it to ResponseParser.deliverStatus,
 * together with the Boolean given at construction and the stored StatusCallback.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackStub extends BinderStub {
    public final StatusCallback statusCallback;
    public final Object statusValue;

    public StatusCallbackStub(Boolean bool, StatusCallback statusCallback) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 0);
        this.statusValue = bool;
        this.statusCallback = statusCallback;
    }

    @Override // unnamed.BinderStub
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
            ParcelUtils.checkNoData(parcel);
            ResponseParser.deliverStatus(status, this.statusValue, this.statusCallback);
            return true;
        }
        return false;
    }
}
