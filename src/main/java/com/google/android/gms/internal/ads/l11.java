/*
 * Implements two atomic operations on an n11 object through field updaters supplied by the caller:
 * P0 decrements an int counter and returns the new value, and k1 installs a set into a reference
 * field only while that field is still null.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class l11 extends concurrent.AtomicHelper {
    public final AtomicReferenceFieldUpdater F;
    public final AtomicIntegerFieldUpdater G;

    public l11(AtomicReferenceFieldUpdater referenceUpdater, AtomicIntegerFieldUpdater countUpdater) {
        super(0);
        this.F = referenceUpdater;
        this.G = countUpdater;
    }

    @Override
    public final int P0(n11 updateOwner) {
        return this.G.decrementAndGet(updateOwner);
    }

    @Override
    public final void k1(n11 updateOwner, Set set) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.F;
        // Retry until the set is stored or another thread has already stored one
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(updateOwner, null, set)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(updateOwner) == null);
    }
}
