// Plain stand-in for Material's package-private MaterialButton.SavedState creator, used only by the leftover copy in app/view/state/SavedCheckedState.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public SavedStateCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // Always null; Material builds a SavedState from the parcel.
        return null;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
