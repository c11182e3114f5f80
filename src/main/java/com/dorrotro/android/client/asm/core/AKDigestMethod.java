/*
 * Hashes data with a new SHA-256 MessageDigest on each call; a missing SHA-256 provider is
 * rethrown as IllegalStateException.
 */
package com.dorrotro.android.client.asm.core;

import com.dorrotro.android.client.asm.sdk.IAKDigestMethod;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-256, the digest of the UAF authenticators here. */
public class AKDigestMethod implements IAKDigestMethod {

    @Override
    public byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
