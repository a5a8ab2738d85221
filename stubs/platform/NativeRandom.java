// Plain stand-in for kotlin-stdlib's PlatformThreadLocalRandom, used only by the leftover copy in app/random/RandomHolder.
package platform;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.RandomSource;

public class NativeRandom extends RandomSource {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
