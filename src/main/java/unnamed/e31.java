/*
 * Parcelable result of a fused location request.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class e31 implements Parcelable {
    public static final Parcelable.Creator<e31> CREATOR = new Parcelable.Creator<e31>() {
        @Override
        public e31 createFromParcel(Parcel parcel) {
            return new e31();
        }

        @Override
        public e31[] newArray(int size) {
            return new e31[size];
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
