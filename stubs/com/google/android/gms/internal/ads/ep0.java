// Plain stand-in for the ads SDK's consumer interface, used only by the leftover copy in com/google/android/gms/internal/ads/oo0.
package com.google.android.gms.internal.ads;

public interface ep0 {
    void h(Object value);
}
