/*
 * Carries two strings through a Parcel in the same header-framed layout and with the same header
 * constant as StringIntParcelable, with firstString as field 1 and secondString as field 2.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelableCreator;
import safeparcel.SafeParcelWriter;

public final class StringPairParcelable extends AbstractSafeParcelable {
    public final String firstString;
    public final String secondString;

    public StringPairParcelable(String firstString, String secondString) {
        this.firstString = firstString;
        this.secondString = secondString;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Both strings must be written between beginHeader and finishHeader, which receives this
        // position. Renumbering or reordering the fields changes the layout that CREATOR reads
        // back.
        int header = SafeParcelWriter.beginHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 1, this.firstString);
        SafeParcelWriter.writeString(dest, 2, this.secondString);
        SafeParcelWriter.finishHeader(dest, header);
    }

    public static final Parcelable.Creator<StringPairParcelable> CREATOR;

    static {
        CREATOR = new SafeParcelableCreator(26);
    }
}
