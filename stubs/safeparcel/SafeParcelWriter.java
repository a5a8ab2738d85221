// Plain stand-in for Google Play services' SafeParcelWriter, used only by the leftover copies in app/model/parcel.
package safeparcel;

import android.os.Parcel;

public class SafeParcelWriter {
    public static int beginHeader(Parcel dest, int id) {
        return dest.dataPosition();
    }

    /**
     * Writes nothing; Play services writes the field's header and value.
     */
    public static void writeString(Parcel dest, int id, String value) {
    }

    public static void writeInt(Parcel dest, int id, int value) {
    }

    public static void finishHeader(Parcel dest, int start) {
    }
}
