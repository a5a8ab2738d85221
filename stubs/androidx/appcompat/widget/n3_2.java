// Plain stand-in for an R8-merged Parcelable.ClassLoaderCreator, used only by the leftover copy in app/view/state/SavedCheckedState.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

public class n3_2 implements Parcelable.ClassLoaderCreator {
    public n3_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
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
