/*
 * Shared instance whose a casts its argument to List and wraps it in a new q00.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public final class o00 implements ix0 {
    public static final o00 a = new o00();

    @Override
    public final Object a(Object obj) {
        return new q00((List) obj);
    }
}
