// Plain stand-in for Google Play services' generated SafeParcelable creators, used only by the leftover copies in app/model/parcel.
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class SafeParcelableCreator implements Parcelable.Creator {
    public SafeParcelableCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Always null; Play services' creators read the fields back.
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
