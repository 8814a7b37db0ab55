/*
 * Stand-in for Play services' FusedLocationProviderResult (com.google.android.gms.location.internal):
 * the parcelable result of a fused location request that Play services hands an
 * IFusedLocationProviderCallback (transaction 1). The project reads none of its fields, so it
 * parcels none.
 */
package com.google.android.gms.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class FusedLocationProviderResult implements Parcelable {
    public static final Parcelable.Creator<FusedLocationProviderResult> CREATOR = new Parcelable.Creator<FusedLocationProviderResult>() {
        @Override
        public FusedLocationProviderResult createFromParcel(Parcel parcel) {
            return new FusedLocationProviderResult();
        }

        @Override
        public FusedLocationProviderResult[] newArray(int size) {
            return new FusedLocationProviderResult[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
