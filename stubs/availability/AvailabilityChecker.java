// Stands in for Google Play services' GoogleApiAvailabilityLight, only as TaggedHolder's unreached availability role uses it.
package availability;

import android.content.Context;

public class AvailabilityChecker {
    public int check(Context context, int minVersion) {
        return 0;
    }
}
