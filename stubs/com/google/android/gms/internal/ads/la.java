// Plain stand-in for the ads SDK's Parcel helper, used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class la {
    public static ClassLoader a;

    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }

    public static void b(Parcel parcel) {
    }

    public static void d(Parcel parcel, Parcelable value) {
    }
}
