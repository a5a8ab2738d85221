package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.AppUtils;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelableCreator;

public final class StringPairParcelable extends AbstractSafeParcelable {
    public final String firstString;
    public final String secondString;

    public StringPairParcelable(String firstString, String secondString) {
        this.firstString = firstString;
        this.secondString = secondString;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written under ids 1 and 2 between beginHeader and finishHeader. The position
        // returned by beginHeader must be passed back to finishHeader. The reader must use the
        // same ids.
        int header = AppUtils.beginHeader(dest, 20293);
        AppUtils.writeString(dest, 1, this.firstString);
        AppUtils.writeString(dest, 2, this.secondString);
        AppUtils.finishHeader(dest, header);
    }

    public static final Parcelable.Creator<StringPairParcelable> CREATOR;

    static {
        CREATOR = new SafeParcelableCreator(26);
    }
}
