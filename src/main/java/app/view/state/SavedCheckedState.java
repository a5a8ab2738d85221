/*
 * Saved view state that adds a checked flag to the superclass state. writeToParcel writes the
 * super state first and then the flag as int 1 or 0, and the constructor reads them back in that
 * order, so the two must stay in step.
 */
package app.view.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import savedstate.SavedStateCreator;

public final class SavedCheckedState extends AbsSavedState {
    public boolean checked;
    public static final Parcelable.Creator<SavedCheckedState> CREATOR =
            new SavedStateCreator(6);

    public SavedCheckedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        if (loader == null) {
            SavedCheckedState.class.getClassLoader();
        }

        this.checked = in.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getSuperState(), flags);
        dest.writeInt((int)(this.checked ? 1 : 0));
    }
}
