/*
 * Serialises and parses a key container as a stream of tagged length-prefixed records.
 * encodeKeyHandle writes the version and enroll ID every time, and the access token, private key
 * and username only when set. decodeKeyHandle reads the records back in little-endian order and
 * rejects any unknown tag. The second-factor flag is not stored in the records, so a decoded
 * handle always has it false.
 */
package com.dorrotro.android.client.asm.authenticator;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Outcome;
import com.dorrotro.android.uaf.asmcore.TLVCommandEncoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class KeyHandle {
    public static final String TAG = "KeyHandle";
    // TAGS
    public static final short TAG_KEYHANDLE_VERSION = 0x6240;
    public static final short TAG_KEYHANDLE_ACCESS_TOKEN = 0x6241;
    public static final short TAG_KEYHANDLE_UAUTH = 0x6242;
    public static final short TAG_KEYHANDLE_ENROLL_ID = 0x6243;
    public static final short TAG_KEYHANDLE_USERNAME = 0x6244;

    /**
     * Size of the zero-filled enroll ID written when none was supplied.
     */
    public static final short MAX_ENROLLID_LENGTH = 32;
    public byte[] mKhAccessToken;
    public byte[] mUAuthPriv;
    public Integer mVersionOfKeyContainer = KEY_CONTAINER_VERSION;
    public static final int KEY_CONTAINER_VERSION = 0x01;
    public byte[] mUsername;
    public byte[] mAuthenticatorInput;
    public final boolean mIsSecondFactor;

    public KeyHandle(final byte[] accessToken, final byte[] uAuthPriv, final boolean isSecondFactor, final byte[] username, final byte[] authenticatorInput, final Integer version) {
        this.mKhAccessToken = accessToken;
        this.mUAuthPriv = uAuthPriv;
        this.mIsSecondFactor = isSecondFactor;
        this.mUsername = username;
        this.mAuthenticatorInput = authenticatorInput;
        // A null version keeps the default KEY_CONTAINER_VERSION.
        if (version!= null)
            mVersionOfKeyContainer = version;
    }

    public static KeyHandle decodeKeyHandle(final byte[] keyContainerBuffer) {
        // Tags missing from the buffer leave their fields null, while the version keeps its
        // default.
        KeyHandle kh = new KeyHandle(null, null, false, null, null, KEY_CONTAINER_VERSION);

        ByteBuffer khBB = ByteBuffer.wrap(keyContainerBuffer);
        khBB.order(ByteOrder.LITTLE_ENDIAN);

        while (khBB.hasRemaining()) {
            // Each record's tag and length are read before its value, so the position then sits at
            // the value bytes.
            TLVCommandEncoder.TagLength tagLength = TLVCommandEncoder.readTagAndLength(khBB);
            if (tagLength.length < 0)
            	throw new AsmException(Outcome.PROTOCOL_ERROR, "Invalid TLV structure in KeyHandle");
            
            switch (tagLength.tag) {
                case TAG_KEYHANDLE_VERSION:
                    // Reads four bytes whatever length the record declares.
                    kh.mVersionOfKeyContainer = khBB.getInt();
                    break;

                case TAG_KEYHANDLE_ACCESS_TOKEN:
                    kh.mKhAccessToken = new byte[tagLength.length];
                    khBB.get(kh.mKhAccessToken);
                    break;

                case TAG_KEYHANDLE_UAUTH:
                    // The stored value carries one extra trailing byte, which is skipped. For
                    // example, length 33 copies 32 key bytes and then discards one.
                    kh.mUAuthPriv = new byte[tagLength.length - 1];
                    khBB.get(kh.mUAuthPriv);
                    khBB.get(); // skip one byte
                    break;

                case TAG_KEYHANDLE_ENROLL_ID:
                    kh.mAuthenticatorInput = new byte[tagLength.length];
                    khBB.get(kh.mAuthenticatorInput);
                    break;

                case TAG_KEYHANDLE_USERNAME:
                    kh.mUsername = new byte[tagLength.length];
                    khBB.get(kh.mUsername);
                    break;

                default:
                    // A tag outside the five known ones stops parsing, since its value length
                    // cannot be skipped safely.
                    throw new AsmException(Outcome.PROTOCOL_ERROR, "Unknown tag in KeyHandle");
            }

        }
        return kh;
    }

    public byte[] encodeKeyHandle() {
        try {
            TLVCommandEncoder.TlvStream keyHandle = new TLVCommandEncoder.TlvStream(null);

            // The version record comes first, followed by token, private key, enroll ID and
            // username in that order.
            keyHandle.writeTlv(new TLVCommandEncoder.TlvStream(TAG_KEYHANDLE_VERSION).writeInt(mVersionOfKeyContainer));
            if (mKhAccessToken != null)
                keyHandle.writeTlv(new TLVCommandEncoder.TlvStream(TAG_KEYHANDLE_ACCESS_TOKEN).writeTlvBytes(mKhAccessToken));
            if (mUAuthPriv != null)
                keyHandle.writeTlv(new TLVCommandEncoder.TlvStream(TAG_KEYHANDLE_UAUTH).writeTlvBytes(mUAuthPriv));
            if (mAuthenticatorInput == null) {
                // Replaces the field itself, so a later call reuses these 32 zero bytes.
                mAuthenticatorInput = new byte[MAX_ENROLLID_LENGTH];
            }
            keyHandle.writeTlv(new TLVCommandEncoder.TlvStream(TAG_KEYHANDLE_ENROLL_ID).writeTlvBytes(mAuthenticatorInput));
            if (mUsername != null)
                keyHandle.writeTlv(new TLVCommandEncoder.TlvStream(TAG_KEYHANDLE_USERNAME).writeTlvBytes(mUsername));

            return keyHandle.toByteArray();
        } catch (IOException e) {
            // On an encoding failure the error is logged and null is returned rather than thrown,
            // so callers must check for null.
            Logger.e(TAG, "Failed to encode KeyHandle structure.", e);
        }
        return null;
    }
}
