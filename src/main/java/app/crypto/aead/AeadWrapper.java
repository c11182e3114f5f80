/*
 * Presents a set of Aead primitives as a single Aead. Encryption uses only the set's primary
 * entry, handing a copy of its identifier and its ciphertext to w8_2.c. Decryption first tries the
 * entries matched by the ciphertext's leading five bytes, then the entries listed under
 * Prefixes.RAW on the whole ciphertext. Failed prefix matches are logged through the logger of
 * AeadWrapperFactory.
 */
package app.crypto.aead;

import annotations.KeysetAnnotations;

import com.google.android.gms.internal.mlkit_vision_barcode.w8_2;
import com.google.crypto.tink.internal.k_2;
import com.google.crypto.tink.internal.l_2;
import com.google.crypto.tink.internal.w_2;

import crypto.Aead;
import crypto.Prefixes;
import crypto.PrimitiveEntry;

import logging.LoggingHandle;

import primitives.PrimitiveSet;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class AeadWrapper implements Aead {
    public final PrimitiveSet primitiveSet;
    public final LoggingHandle encryptMonitor;
    public final LoggingHandle decryptMonitor;

    public AeadWrapper(PrimitiveSet primitiveSet) {
        LoggingHandle loggingHandle = w_2.a;
        this.primitiveSet = primitiveSet;
        // With no annotation entries the constructor returns early; both paths assign the same
        // handle to both monitor fields.
        if (((KeysetAnnotations) primitiveSet.annotations).entries.isEmpty()) {
            this.encryptMonitor = loggingHandle;
            this.decryptMonitor = loggingHandle;
            return;
        }
        k_2 registeredClient = (k_2) l_2.b.a.get();
        // A null registered client falls back to l_2.c.
        k_2 monitoringClient = registeredClient == null ? l_2.c : registeredClient;
        w_2.p(primitiveSet);
        monitoringClient.getClass();
        this.encryptMonitor = loggingHandle;
        this.decryptMonitor = loggingHandle;
    }

    @Override // crypto.Aead
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        LoggingHandle loggingHandle = this.encryptMonitor;
        PrimitiveSet set = this.primitiveSet;
        try {
            byte[][] parts = new byte[2][];
            byte[] identifier = ((PrimitiveEntry) set.primary).identifier;
            // A null identifier stays null; otherwise a copy is stored, so the set's own array is
            // not passed on.
            parts[0] = identifier == null ? null : Arrays.copyOf(identifier, identifier.length);
            parts[1] = ((Aead) ((PrimitiveEntry) set.primary).primitive).encrypt(plaintext, associatedData);
            byte[] output = w8_2.c(parts);
            int keyId = ((PrimitiveEntry) set.primary).keyId;
            int plaintextLength = plaintext.length;
            loggingHandle.getClass();
            return output;
        } catch (GeneralSecurityException e) {
            loggingHandle.getClass();
            throw e;
        }
    }

    @Override // crypto.Aead
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Only lengths above five leave both a prefix and a body; a ciphertext of exactly five
        // bytes goes straight to the raw entries.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) this.primitiveSet.getPrimitivesFor(prefix)) {
                try {
                    byte[] decrypt = ((Aead) entry.primitive).decrypt(ciphertextNoPrefix, associatedData);
                    int prefix2 = ciphertextNoPrefix.length;
                    this.decryptMonitor.getClass();
                    return decrypt;
                } catch (GeneralSecurityException e) {
                    AeadWrapperFactory.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                }
            }
        }
        // Reached when the ciphertext is five bytes or shorter or no prefixed entry decrypted it;
        // raw entries get the full ciphertext, leading bytes included.
        for (PrimitiveEntry entry2 : (List<PrimitiveEntry>) this.primitiveSet.getPrimitivesFor(Prefixes.RAW)) {
            try {
                byte[] decrypt2 = ((Aead) entry2.primitive).decrypt(ciphertext, associatedData);
                this.decryptMonitor.getClass();
                return decrypt2;
            } catch (GeneralSecurityException e2) {
            }
        }
        this.decryptMonitor.getClass();
        // Every candidate failed; the exception carries no detail about which keys were tried.
        throw new GeneralSecurityException("decryption failed");
    }
}
