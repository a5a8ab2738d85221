// Plain stand-in for an ads SDK list wrapper, used only by the leftover copy in com/google/android/gms/internal/ads/o00.
package com.google.android.gms.internal.ads;

import java.util.List;

public class q00 {
    public q00(List list) {
    }
}
