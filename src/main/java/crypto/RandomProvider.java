package crypto;

import app.camera.ThreadLocalFactory;

/** Secure randomness, one generator per thread. */
public final class RandomProvider {

    /** Gives each thread its own seeded SecureRandom. */
    public static final ThreadLocalFactory LOCAL_RANDOM = new ThreadLocalFactory(16);

    private RandomProvider() {
    }
}
