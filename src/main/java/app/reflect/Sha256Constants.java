package app.reflect;

/** The SHA-256 round constants and sigma functions that {@link CodecUtil#digest} uses (FIPS 180-4). */
public final class Sha256Constants {
    private Sha256Constants() {
    }

    /** First 32 bits of the fractional parts of the cube roots of the first 64 primes. */
    public static final int[] ROUND_CONSTANTS = new int[64];

    static {
        int found = 0;
        for (int n = 2; found < 64; n++) {
            boolean prime = true;
            for (int d = 2; d * d <= n; d++) {
                if (n % d == 0) {
                    prime = false;
                    break;
                }
            }
            if (prime) {
                double root = Math.cbrt(n);
                ROUND_CONSTANTS[found++] = (int) (long) ((root - Math.floor(root)) * 4294967296.0);
            }
        }
    }

    public static int smallSigma0(int x) {
        return Integer.rotateRight(x, 7) ^ Integer.rotateRight(x, 18) ^ (x >>> 3);
    }

    public static int bigSigma0(int x) {
        return Integer.rotateRight(x, 2) ^ Integer.rotateRight(x, 13) ^ Integer.rotateRight(x, 22);
    }

    public static int bigSigma1(int x) {
        return Integer.rotateRight(x, 6) ^ Integer.rotateRight(x, 11) ^ Integer.rotateRight(x, 25);
    }
}
