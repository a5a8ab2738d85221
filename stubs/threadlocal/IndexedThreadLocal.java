// Plain stand-in for kotlin-stdlib's FallbackThreadLocalRandom storage (a ThreadLocal), used only by the leftover copy in app/random/ThreadLocalRandomProvider.
package threadlocal;

import java.util.Random;

public class IndexedThreadLocal extends ThreadLocal {
    public IndexedThreadLocal(int kind) {
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
