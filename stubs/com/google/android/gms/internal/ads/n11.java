// Plain stand-in for Guava's AggregateFutureState as repackaged in the ads SDK, used only by the leftover copy in com/google/android/gms/internal/ads/l11.
package com.google.android.gms.internal.ads;

public class n11 {
}
