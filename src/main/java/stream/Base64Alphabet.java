package stream;

import okio.ByteString;

public abstract class Base64Alphabet {
    public static final byte[] STANDARD_ALPHABET;

    // The URL-safe alphabet is encoded as well, but its bytes are not kept.
    static {
        ByteString empty = ByteString.EMPTY;
        // Characters in index order: value 0 maps to 'A' and value 63 maps to '/'.
        STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
