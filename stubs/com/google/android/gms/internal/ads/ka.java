// Plain stand-in for the ads SDK's Binder stub base class, used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public abstract class ka {
    public ka(String descriptor) {
    }

    public abstract boolean v3(int code, Parcel data, Parcel reply);
}
