package com.dorrotro.android.client.asm.core;

import com.dorrotro.android.client.asm.sdk.IMatcher;

import com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel;

import java.security.Signature;
import java.util.List;
import java.util.Map;

/** The key store side of an authenticator: keys, signatures and the user verification before them. */
public interface ICryptoLayer {

    /** The public key of the key that {@code keyHandle} names, or null. */
    byte[] exportPublicKey(byte[] keyHandle);

    /** Makes a new key pair; returns its key handle data (length-prefixed alias), or null. */
    byte[] generateKey(Map<IAuthenticatorKernel.AKDataKeys, Object> map);

    String getLabel();

    void removeKey(byte[] keyHandle);

    /** Signs {@code data} with the key that {@code keyHandle} names; null on failure. */
    byte[] signData(byte[] keyHandle, byte[] data, Map<IAuthenticatorKernel.AKDataKeys, Object> map, Signature signature);

    int unwrapGetLength(int length, byte marker);

    byte[] unwrapObject(byte[] wrapped);

    /** Verifies the user before a registration or a signature; null on failure. */
    OutParams verifyUser(byte[] keyHandle, boolean isRegistration, Map<IAuthenticatorKernel.AKDataKeys, Object> map);

    int wrapGetLength(int length);

    byte[] wrapObject(byte[] data);

    /** What a user verification gives the authenticator kernel: the matcher's result and user id. */
    class OutParams extends IMatcher.MatcherOutParams {
        public OutParams(IMatcher.RESULT result, byte[] userID, List<IMatcher.Extension> extensions) {
            super(result, userID, extensions);
        }
    }
}
