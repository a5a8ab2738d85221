/*
 * Draws ints from 0 up to 2147418112, exclusive, from the shared provider.
 */
package app.random;

import java.io.Serializable;

public final class BoundedRandom extends RandomHolder implements Serializable {
    public final int nextSafeInt() {
        return provider.getRandom().nextInt(2147418112);
    }
}
