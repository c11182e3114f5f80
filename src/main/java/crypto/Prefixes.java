package crypto;

/** Output prefixes of keys. */
public final class Prefixes {

    /** The prefix of keys whose outputs carry none. */
    public static final byte[] RAW = new byte[0];

    private Prefixes() {
    }
}
