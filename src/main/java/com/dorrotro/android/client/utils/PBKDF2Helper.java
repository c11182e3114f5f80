/*
 * Derives a challenge string by running PBKDF2-HMAC over a SHA-256 digest of identity strings plus
 * a decoded salt, and returns the derived key as Base64. generateChallenge builds the salt and a
 * PBEKeySpec, getHmacSHA256 turns the spec's password into an initialised Mac, and pbkdf2 runs the
 * block and round loops on that one Mac, relying on each doFinal resetting it before the next
 * update.
 */
package com.dorrotro.android.client.utils;

import android.util.Base64;

import com.google.crypto.tink.shaded.protobuf.x0_2;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.PBEKeySpec;

public class PBKDF2Helper {
    // PBKDF2 derivation: each output block is the XOR of the iterated HMAC values
    public static byte[] pbkdf2(Mac mac, byte[] bytes, int iterations, int keySize) throws ShortBufferException {
        int keySizeWork = keySize;
        Mac mac2 = mac;
        byte[] bytes2 = bytes;
        int macLength = mac.getMacLength();
        // Ceiling division gives the block count: a 32-byte MAC and keySize 40 give (40+31)/32 = 2
        // blocks, the last contributing 40-32 = 8 bytes; keySize 0 gives 0 blocks and an empty
        // result.
        int numBlocks = ((keySizeWork + macLength) - 1) / macLength;
        int lastBlockLenth = keySizeWork - ((numBlocks - 1) * macLength);
        byte[] keyBytes = new byte[keySizeWork];
        byte[] prevBytes = new byte[macLength];
        byte[] currBytes = new byte[macLength];
        byte[] counter = new byte[4];
        // Blocks are numbered from 1, and the index is appended to the salt as a 4-byte big-endian
        // integer, so block 258 becomes 00 00 01 02.
        for (int i = 1; i <= numBlocks; i++) {
            mac2.update(bytes2);
            counter[3] = (byte) i;
            counter[2] = (byte) ((i >> 8) & 255);
            counter[1] = (byte) ((i >> 16) & 255);
            counter[0] = (byte) ((i >> 24) & 255);
            mac2.update(counter);
            mac2.doFinal(prevBytes, 0);
            // prevBytes holds the latest HMAC output, which feeds the next round, while currBytes
            // accumulates the XOR of all rounds; with iterations of 1 or less the inner loop is
            // skipped and the block is the first HMAC alone.
            System.arraycopy(prevBytes, 0, currBytes, 0, macLength);
            for (int j = 2; j <= iterations; j++) {
                mac2.update(prevBytes);
                mac2.doFinal(prevBytes, 0);
                for (int k = 0; k < macLength; k++) {
                    currBytes[k] = (byte) (currBytes[k] ^ prevBytes[k]);
                }
            }
            // Only the final block may be partial, so it is cut to lastBlockLenth to keep keyBytes
            // exactly keySize long.
            if (i == numBlocks) {
                System.arraycopy(currBytes, 0, keyBytes, (i - 1) * macLength, lastBlockLenth);
            } else {
                System.arraycopy(currBytes, 0, keyBytes, (i - 1) * macLength, macLength);
            }
        }
        return keyBytes;
    }

    public static String generateChallenge(long iterations, String rpId, String username, String saltBase64Url, int bits, int keyLen) {
        byte[] key;
        int i = keyLen;
        // The combined string's bytes in the platform default charset come first and the decoded
        // salt follows; the concatenation is hashed to form the PBKDF2 salt.
        String combined = x0_2.e(rpId, username);
        byte[] salt = Base64.decode(saltBase64Url, 9);
        byte[] salted = new byte[combined.getBytes().length + salt.length];
        System.arraycopy(combined.getBytes(), 0, salted, 0, combined.getBytes().length);
        System.arraycopy(salt, 0, salted, combined.getBytes().length, salt.length);
        try {
            byte[] challengeBytes = MessageDigest.getInstance("SHA-256").digest(salted);
            // PBEKeySpec takes password, salt, iteration count and key length in bits, so the
            // decimal text of iterations becomes the HMAC key, bits the round count and keyLen the
            // output size; keyLen 256 yields 256/8 = 32 bytes.
            PBEKeySpec spec = new PBEKeySpec(String.valueOf(iterations).toCharArray(), challengeBytes, bits, i);
            Mac mac = getHmacSHA256(spec, "HmacSHA256");
            key = pbkdf2(mac, spec.getSalt(), spec.getIterationCount(), spec.getKeyLength() / 8);
        } catch (NoSuchAlgorithmException | ShortBufferException | InvalidKeyException x) {
            throw new IllegalArgumentException(x);
        }
        return Base64.encodeToString(key, 2 | 8 | 1);
    }

    public static Mac getHmacSHA256(PBEKeySpec keySpec, String algorithm) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance(algorithm);
        char[] chars = keySpec.getPassword();
        // The buffer's limit after UTF-8 encoding is the encoded byte count, which sizes
        // passwordBytes exactly.
        final ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
        final byte[] passwordBytes = new byte[buffer.limit()];
        buffer.get(passwordBytes, 0, passwordBytes.length);
        final Mac mac2 = mac;
        // A minimal RAW SecretKey hands the password bytes to the Mac as key material under the
        // Mac's own algorithm name; equals and hashCode both combine the algorithm, ignoring case,
        // with the bytes.
        SecretKey key = new SecretKey() {
            public boolean equals(Object other) {
                boolean z = true;
                if (this == other) {
                    return true;
                }
                if (getClass() != other.getClass()) {
                    return false;
                }
                SecretKey that = (SecretKey) other;
                if (!mac2.getAlgorithm().equalsIgnoreCase(that.getAlgorithm()) || !Arrays.equals(passwordBytes, that.getEncoded())) {
                    z = false;
                }
                return z;
            }

            public String getAlgorithm() {
                return mac2.getAlgorithm();
            }

            public byte[] getEncoded() {
                return passwordBytes;
            }

            public String getFormat() {
                return "RAW";
            }

            public int hashCode() {
                return (41 * Arrays.hashCode(passwordBytes)) + mac2.getAlgorithm().toLowerCase(Locale.ENGLISH).hashCode();
            }
        };
        mac.init(key);
        return mac;
    }
}
