// Plain stand-in for the ads SDK's function interface, used only by the leftover copy in com/google/android/gms/internal/ads/o00.
package com.google.android.gms.internal.ads;

public interface ix0 {
    Object a(Object input);
}
