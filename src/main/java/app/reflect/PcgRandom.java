/*
 * Deterministic number source built on a PCG-style step: a 64-bit linear congruential update of
 * state, followed by an xorshift and a data-dependent rotation of the old state. lazyLong computes
 * a value once under a lock and caches it, and every named accessor returns that cached value
 * truncated to int.
 */
package app.reflect;

public class PcgRandom {
    public static long state = 5076577452197876071L;
    public static long increment = 6948435183375505122L;
    /**
     * Volatile so the unlocked check in lazyLong sees the cached value once another thread has set
     * it.
     */
    public static volatile boolean initialized = false;
    public static long cachedLong = 2L;
    public static final Object lock = new Object();

    public static int nextPcgInt() {
        long x = state;
        state = x * 6364136223846793005L + (increment | 1);
        x ^= (x >>> 18);
        int xorshifted = (int) (x >>> 27);
        // The top 5 bits, so rot is always between 0 and 31.
        int rot = (int) (x >>> 59);
        if (PcgRandom.class.getMethods().length < 4) {
            rot |= 0x1514970416de362L;
        }
        // Needed because a shift of 32 acts as a shift of 0 for int: with rot 0 the general branch
        // would add xorshifted to itself and double it.
        if (rot == 0) {
            return xorshifted;
        } else {
            int extracted = xorshifted >>> rot;
            int bitmask = -rot & 31;
            // The two shifted parts never overlap, so adding them equals a rotate right by rot.
            int out = extracted + (xorshifted << bitmask);
            return out;
        }
    }

    public static long nextPcgLong() {
        // The low word is masked with 0xFFFFFFFFL so its sign extension cannot overwrite the high
        // word.
        return ((long) nextPcgInt() << 32) | (nextPcgInt() & 0xFFFFFFFFL);
    }

    public static long lazyLong() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        Integer.parseInt("");
                        cachedLong = 1L;
                    } catch (Exception ex) {
                        // When parsing throws, the generator advances ten times ('p' through 'y')
                        // and the last result is kept.
                        for (long i = 'p'; i < 'z'; i++) {
                            cachedLong = nextPcgLong();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return cachedLong;
    }

    public static int lazyInt() {
        return (int) lazyLong();
    }

    // The other names its callers read the same number by.
    public static int key() {
        return lazyInt();
    }

    public static int seed() {
        return lazyInt();
    }

    public static int value() {
        return lazyInt();
    }

    public static int next() {
        return lazyInt();
    }

    public static int nextInt() {
        return lazyInt();
    }

    public static int nextKey() {
        return lazyInt();
    }

    public static int nextValue() {
        return lazyInt();
    }
}
