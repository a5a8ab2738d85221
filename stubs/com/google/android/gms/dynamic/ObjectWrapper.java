// Plain stand-in for Google Play services' ObjectWrapper, used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package com.google.android.gms.dynamic;

public class ObjectWrapper {
    public static Object unwrap(IObjectWrapper wrapper) {
        // Always null; Play services returns the object the wrapper holds.
        return null;
    }
}
