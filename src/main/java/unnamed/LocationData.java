/*
 * Parcelable location state sent with fused location callbacks.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationData implements Parcelable {
    public static final Parcelable.Creator<LocationData> CREATOR = new Parcelable.Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel parcel) {
            // The parcel is not read, so every instance made from a parcel is a fresh one with no
            // state.
            return new LocationData();
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, which matches createFromParcel reading nothing; describeContents reports 0,
     * so no file descriptors travel with it.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
