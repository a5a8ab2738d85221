/*
 * Shared instance whose h casts its argument to m30 and calls that object's h.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements ep0 {
    public static final oo0 m = new oo0();

    @Override
    public final void h(Object obj) {
        ((m30) obj).h();
    }
}
