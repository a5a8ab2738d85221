// Stands in for the mobile ads SDK's utilities, only as TaggedHolder's unreached ads roles use it.
package adutil;

import android.content.Context;

public class AdUtils {
    public static void openLink(Context context, String adUnit, String url) {
    }
}
