// Plain stand-in for the ads SDK's IAppMeasurementProxy interface, used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package com.google.android.gms.internal.ads;

public interface xv {
}
