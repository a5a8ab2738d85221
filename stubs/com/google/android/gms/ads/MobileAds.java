// Stands in for the mobile ads SDK's MobileAds: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Never calls the listener; the ads SDK calls it when initialisation completes.
     */
    public static void initialize(Context context, Object listener) {
    }
}
