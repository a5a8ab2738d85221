/*
 * Carries a name string and an int count through a Parcel as a safe-parcel record: writeToParcel
 * writes name as field 1 and count as field 2 inside a header, and CREATOR rebuilds instances from
 * that layout.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelableCreator;
import safeparcel.SafeParcelWriter;

public final class StringIntParcelable extends AbstractSafeParcelable {
    public final String name;
    public final int count;

    public StringIntParcelable(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field write must come between beginHeader and finishHeader, which receives the
        // position returned here.
        int header = SafeParcelWriter.beginHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 1, this.name);
        SafeParcelWriter.writeInt(dest, 2, this.count);
        SafeParcelWriter.finishHeader(dest, header);
    }
    public static final Parcelable.Creator<StringIntParcelable> CREATOR;
    static {
        CREATOR = new SafeParcelableCreator(27);
    }
}
