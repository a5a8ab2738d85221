// Plain stand-in for an ads SDK class with a no-argument h(), used only by the leftover copy in com/google/android/gms/internal/ads/oo0.
package com.google.android.gms.internal.ads;

public class m30 {
    public void h() {
    }
}
