// Plain stand-in for Google Play services' IObjectWrapper, used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package com.google.android.gms.dynamic;

import android.os.IBinder;

public interface IObjectWrapper {
    abstract class Stub {
        public static IObjectWrapper asInterface(IBinder binder) {
            // Always null; Play services returns a proxy for a non-null binder.
            return null;
        }
    }
}
