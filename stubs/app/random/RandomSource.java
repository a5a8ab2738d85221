// Plain stand-in for kotlin-stdlib's AbstractPlatformRandom, used only by the leftover copies in app/random.
package app.random;

import java.util.Random;

public abstract class RandomSource {
    public abstract Random getRandom();
}
