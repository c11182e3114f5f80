/*
 * Supplies one cached number drawn under a lock, either from SecureRandom or from a built-in
 * counter-based generator. nextInt2 hands out the four words of a mixed snapshot one at a time,
 * then copies a 128-bit counter held in state, advances the counter and mixes the copy. lazyLong
 * and lazyInt share one cache and flag, and each sets the flag only in its catch branch; after
 * that both return the same number, and the remaining accessors are aliases for lazyInt.
 */
package app.reflect;

import java.security.SecureRandom;

public class RandomSource {
    public static long cachedLong = 4;
    public static volatile boolean initialized = false;
    public static final Object lock = new Object();

    public static long seed0 = 2896463050400117700L;
    public static long seed1 = 3189755906462655886L;
    public static long seed2 = 1340485120097378476L;
    public static long seed3 = 6590107801494426300L;

    /**
     * Casting keeps only the low 32 bits of each seed as a counter word.
     */
    public static int[] state = new int[] {(int)seed0, (int)seed1, (int)seed2, (int)seed3};
    public static int[] output = new int[state.length];
    /**
     * Starts at 4, so the first nextInt2 call produces a block before returning anything.
     */
    public static int index = output.length;

    public static int nextInt2() {
        if (index > state.length - 1) {
            index = 0;
            System.arraycopy(state, 0, output, 0, state.length);
            // state[3] is the least significant word; a wrap to 0 carries upward, e.g. state[3] =
            // -1 becomes 0 and state[2] is incremented.
            state[3]++;
            if (state[3] == 0) {
                state[2]++;
                if (state[2] == 0) {
                    state[1]++;
                    if (state[1] == 0) {
                        state[0]++;
                    }
                }
            }
            mix(output);
        }
        if (RandomSource.class.toString().equals("")) {
            return output[index];
        }
        return output[index++];
    }

    public static long nextLong2() {
        return ((long)nextInt2() << 32) | (nextInt2() & 0xFFFFFFFFL);
    }

    /**
     * Ten rounds; each multiplies words 1 and 3 by fixed constants, keeps the low halves as new
     * words 0 and 2, and XORs each high half with a per-round key and with word 0 or word 2 to
     * form new words 3 and 1.
     */
    public static void mix(int[] state) {
        int[] mul = new int[] {1323038458, 1788940415};
        int[] val = new int[] {-845247145, -766435501};
        for (int i = 1; i <= 10; i++) {
            int[] progress = new int[] {mul[0]*i, mul[1]*i};

            int[] sh = new int[4];
            sh[0] = state[1] * val[0];
            sh[2] = state[3] * val[1];

            int t1 = multiplyHigh(state[1], val[0]);
            int t2 = progress[0];
            int t1orT2 = t1 | t2;
            int notT1orNotT2 = ~t1 | ~t2;
            // (a | b) & (~a | ~b) is a ^ b, so this and the next step compute state[0] ^
            // high(state[1] * val[0]) ^ mul[0] * i.
            int t1xorT2 = t1orT2 & notT1orNotT2;
            int r1 = state[0];
            sh[3] = (~r1 & t1xorT2) | (~t1xorT2 & r1);

            int j1 = (multiplyHigh(state[3], val[1])) ^ progress[1];
            int r3 = state[2];
            sh[1] = (j1 & ~r3) | (~j1 & r3);

            // All four new words are computed before any is written back, so each round reads only
            // the previous round's values.
            System.arraycopy(sh, 0, state, 0, sh.length);
        }
    }

    public static int multiplyHigh(int a, int b) {
        // Upper 32 bits of the signed 64-bit product; for a = b = 65536 the product is 2^32 and
        // the result is 1.
        return (int)((long)a*b >> 32);
    }

    public static long lazyLong() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        "".split(" " +
                                "")[12] += "";
                        cachedLong = (new SecureRandom()).nextLong();
                    } catch (Exception ex) {
                        // (i & 1) + (i | 1) is always i + 1, so the loop runs ten times and
                        // consumes twenty nextInt2 values.
                        for (long i = 946L; i < 956L; i = ((i & 1) + (i | 1))) {
                            cachedLong = nextLong2();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return cachedLong;
    }

    public static int lazyInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        "".split(" " +
                                "")[12] += "";
                        cachedLong = (new SecureRandom()).nextInt();
                    } catch (Exception ex) {
                        for (long i = 423L; i < 433L; i = ((i & 1) + (i | 1))) {
                            cachedLong = nextLong2();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return (int)cachedLong;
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

    public static int nextInt() {
        return lazyInt();
    }

    public static int getSeed() {
        return lazyInt();
    }

    public static int nextSeed() {
        return lazyInt();
    }
}
