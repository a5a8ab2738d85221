// Plain stand-in for Google Play services' AbstractSafeParcelable, used only by the leftover copies in app/model/parcel.
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
