// Plain stand-in for the measurement SDK's blocking result holder, used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package measurement;

import android.os.Bundle;

public class BlockingResult {
    public Bundle getBundle(long timeoutMillis) {
        return null;
    }

    public String getString(long timeoutMillis) {
        return null;
    }

    public static Object getValue(Bundle bundle, Class type) {
        return null;
    }
}
