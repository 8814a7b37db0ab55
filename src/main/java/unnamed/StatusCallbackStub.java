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
        this.statusValue = bool;
        this.statusCallback = statusCallback;
        super("com.google.android.gms.common.api.internal.IStatusCallback", 0);
    }

    @Override // unnamed.BinderStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
            ParcelHelper.checkNoData(parcel);
            ResponseParser.deliverStatus(status, this.statusValue, this.statusCallback);
            return true;
        }
        return false;
    }
}
