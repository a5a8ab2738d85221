// Plain stand-in for Google Play services' ObjectWrapper, used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package s3;

import android.os.IBinder;

public class b_2 {
    public static a_2 fromBinder(IBinder binder) {
        return null;
    }

    public static Object unwrapObject(a_2 wrapper) {
        return null;
    }
}
