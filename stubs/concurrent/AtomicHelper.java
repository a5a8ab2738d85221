// Plain stand-in for Guava's AggregateFutureState.AtomicHelper as repackaged in the ads SDK, used only by the leftover copy in com/google/android/gms/internal/ads/l11.
package concurrent;

import java.util.Set;

import com.google.android.gms.internal.ads.n11;

public abstract class AtomicHelper {
    public AtomicHelper(int kind) {
    }

    public abstract int P0(n11 state);

    public abstract void k1(n11 state, Set seen);
}
