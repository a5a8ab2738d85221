// Plain stand-in for Google Play services' SafeParcelWriter (not the app's preferences helper, which is prefs.AppUtils), used only by the leftover copies in app/model/parcel.
package common;

import android.os.Parcel;

public class AppUtils {
    public static int beginHeader(Parcel dest, int id) {
        return dest.dataPosition();
    }

    public static void writeString(Parcel dest, int id, String value) {
    }

    public static void writeInt(Parcel dest, int id, int value) {
    }

    public static void finishHeader(Parcel dest, int start) {
    }
}
