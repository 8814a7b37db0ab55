/*
 * Abstract binder stub that decodes fused location provider callback parcels and forwards them to
 * FusedLocationCallback methods implemented by a subclass.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.internal.FusedLocationProviderResult;

public abstract class FusedLocationCallbackStub extends BinderStub implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
    }

    @Override // unnamed.BinderStub
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            LocationData locationData = (LocationData) ParcelUtils.readParcelable(parcel, LocationData.CREATOR);
            ParcelUtils.checkNoData(parcel);
            onStatusReceived();
            return true;
        }
        FusedLocationProviderResult result = (FusedLocationProviderResult) ParcelUtils.readParcelable(parcel, FusedLocationProviderResult.CREATOR);
        LocationData locationData2 = (LocationData) ParcelUtils.readParcelable(parcel, LocationData.CREATOR);
        ParcelUtils.checkNoData(parcel);
        onResultReceived(result);
        return true;
    }
}
