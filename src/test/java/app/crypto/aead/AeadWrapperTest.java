/*
 * Checks the AEAD wrapper over keys grouped by output prefix: encryption uses the primary key and
 * puts its prefix in front, decryption picks keys by the ciphertext's leading prefix and falls
 * back to the keys with an empty prefix, and when nothing opens the input a
 * GeneralSecurityException is thrown. A toy Aead that marks its output with one tag byte makes
 * every byte of the expected results traceable.
 */
package app.crypto.aead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import annotations.KeysetAnnotations;
import crypto.Aead;
import crypto.PrimitiveEntry;
import crypto.Registry;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import primitives.PrimitiveSet;

/** The AEAD wrapper over a keyset: prefixed outputs of the primary key, decryption by prefix, then raw keys. */
public class AeadWrapperTest {

    /** A key that "encrypts" by prepending its own tag byte and refuses any other tag. */
    private static final class TaggedAead implements Aead {
        private final byte tag;

        TaggedAead(int tag) {
            this.tag = (byte) tag;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) {
            byte[] out = new byte[plaintext.length + 1];
            out[0] = tag;
            System.arraycopy(plaintext, 0, out, 1, plaintext.length);
            return out;
        }

        @Override
        public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            // An empty input fails too, so the first-byte check never reads past the array.
            if (ciphertext.length == 0 || ciphertext[0] != tag) {
                throw new GeneralSecurityException("wrong key");
            }
            return Arrays.copyOfRange(ciphertext, 1, ciphertext.length);
        }
    }

    /**
     * The two prefixes differ only in their last byte, so only a lookup by the full prefix
     * separates the two keys.
     */
    private static final byte[] PREFIX_A = {1, 0, 0, 0, 7};
    private static final byte[] PREFIX_B = {1, 0, 0, 0, 8};

    private static PrimitiveSet keyset(PrimitiveEntry primary, Map<String, String> annotations, PrimitiveEntry... entries) {
        Map<ByteBuffer, List<PrimitiveEntry>> byPrefix = new HashMap<>();
        for (PrimitiveEntry entry : entries) {
            // Arrays use identity for equals and hashCode, so each identifier is wrapped in a
            // ByteBuffer, whose equality follows content; entries sharing an identifier share one
            // list, and the raw key's zero-length identifier gets a bucket of its own.
            byPrefix.computeIfAbsent(ByteBuffer.wrap(entry.identifier), k -> new ArrayList<>()).add(entry);
        }
        return new PrimitiveSet(primary, new KeysetAnnotations(annotations), byPrefix);
    }

    @Test
    public void registeredWrapperEncryptsWithThePrimaryAndDecryptsByPrefix() throws Exception {
        assertEquals(0, TinkConfigRegistrar.version);
        assertSame(AeadWrapperFactory.INSTANCE, Registry.getWrapper(Aead.class));

        PrimitiveEntry a = new PrimitiveEntry(new TaggedAead(0x11), PREFIX_A, 7);
        PrimitiveEntry b = new PrimitiveEntry(new TaggedAead(0x22), PREFIX_B, 8);
        Aead aead = (Aead) Registry.getWrapper(Aead.class).wrap(keyset(a, Collections.emptyMap(), a, b));

        byte[] ciphertext = aead.encrypt(new byte[] {5, 6}, new byte[0]);
        // Key a's five-byte prefix, then 0x11 from a's encrypt, then the plaintext 5, 6.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 7, 0x11, 5, 6}, ciphertext);
        assertArrayEquals(new byte[] {5, 6}, aead.decrypt(ciphertext, new byte[0]));

        // An output of the other (non-primary) key is found by its own prefix.
        byte[] fromB = {1, 0, 0, 0, 8, 0x22, 9};
        assertArrayEquals(new byte[] {9}, aead.decrypt(fromB, new byte[0]));
    }

    @Test
    public void rawKeysAreTriedWhenNoPrefixedKeyDecrypts() throws Exception {
        PrimitiveEntry primary = new PrimitiveEntry(new TaggedAead(0x11), PREFIX_A, 7);
        PrimitiveEntry raw = new PrimitiveEntry(new TaggedAead(0x33), new byte[0], 9);
        Map<String, String> annotations = Collections.singletonMap("team", "home");
        Aead aead = new AeadWrapper(keyset(primary, annotations, primary, raw));

        // Starts with the primary's prefix but only the raw key can open it.
        byte[] rawCiphertext = {0x33, 1, 0, 0, 0, 7};
        // The first five bytes 0x33, 1, 0, 0, 0 match no prefix, so the raw key is tried on the
        // whole input; its tag 0x33 matches and the remaining bytes come back.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 7}, aead.decrypt(rawCiphertext, new byte[0]));

        try {
            // Prefix A selects the primary, which rejects tag 0x44; the raw key sees a first byte
            // of 1, not 0x33, and rejects it as well.
            aead.decrypt(new byte[] {1, 0, 0, 0, 7, 0x44, 1}, new byte[0]);
            fail("no key can open this");
        } catch (GeneralSecurityException expected) {
            assertTrue(expected.getMessage().contains("decryption failed"));
        }
    }
}
