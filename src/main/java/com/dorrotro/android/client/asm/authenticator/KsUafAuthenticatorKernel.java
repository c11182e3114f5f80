/*
 * Decodes a little-endian TLV command, dispatches on its outer tag to GetInfo, Register, Sign or
 * Deregister, and encodes each answer as a TLV response whose first inner field is a status code.
 * processRequest reads the outer tag and length, gathers the inner fields by tag with readFields,
 * and passes them, with the caller's data map, to the command method. Register and Sign call the
 * crypto layer in the same order: verifyUser, then build the data to sign, then signData, handing
 * on any Signature a matcher unlocked. Most failures come back as a status-only response rather
 * than an exception, and lastStatus takes the code from the layer when it is a KsUafCryptoLayer.
 */
package com.dorrotro.android.client.asm.authenticator;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.asm.authenticator.matcherparams.KSMatcherOutParams;
import com.dorrotro.android.client.asm.core.AKDigestMethod;
import com.dorrotro.android.client.asm.core.ICryptoLayer;
import com.dorrotro.android.client.asm.sdk.IAKDigestMethod;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorDescriptor;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel;
import com.dorrotro.android.client.utils.Charsets;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Outcome;
import com.dorrotro.android.uaf.asmcore.TLVCommandEncoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The kernel of a key store authenticator: runs the FIDO UAF authenticator commands (GetInfo,
 * Register, Sign, Deregister; TLV in, TLV out) on the keys of its {@link ICryptoLayer}.
 * Key handles are the layer's wrapped {@link KeyHandle}s; a KeyID is the key's alias.
 */
public class KsUafAuthenticatorKernel implements IAuthenticatorKernel {
    public static final String TAG = "KsUafAuthenticatorKernel";

    /**
     * Each response tag is its command tag plus 0x200, e.g. Register 0x3402 answers with 0x3602.
     */
    public static final short TAG_UAFV1_GETINFO_CMD = 0x3401;
    public static final short TAG_UAFV1_GETINFO_CMD_RESPONSE = 0x3601;
    public static final short TAG_UAFV1_REGISTER_CMD = 0x3402;
    public static final short TAG_UAFV1_REGISTER_CMD_RESPONSE = 0x3602;
    public static final short TAG_UAFV1_SIGN_CMD = 0x3403;
    public static final short TAG_UAFV1_SIGN_CMD_RESPONSE = 0x3603;
    public static final short TAG_UAFV1_DEREGISTER_CMD = 0x3404;
    public static final short TAG_UAFV1_DEREGISTER_CMD_RESPONSE = 0x3604;

    public static final short TAG_KEYHANDLE = 0x2801;
    public static final short TAG_USERVERIFY_TOKEN = 0x2802;
    public static final short TAG_APPID = 0x2803;
    public static final short TAG_KEYHANDLE_ACCESS_TOKEN = 0x2805;
    public static final short TAG_USERNAME = 0x2806;
    public static final short TAG_ATTESTATION_TYPE = 0x2807;
    public static final short TAG_STATUS_CODE = 0x2808;
    public static final short TAG_AUTHENTICATOR_INDEX = 0x280D;
    public static final short TAG_API_VERSION = 0x280E;
    public static final short TAG_AUTHENTICATOR_ASSERTION = 0x280F;
    public static final short TAG_TRANSACTION_CONTENT = 0x2810;

    public static final short TAG_UAFV1_REG_ASSERTION = 0x3E01;
    public static final short TAG_UAFV1_AUTH_ASSERTION = 0x3E02;
    public static final short TAG_UAFV1_KRD = 0x3E03;
    public static final short TAG_UAFV1_SIGNED_DATA = 0x3E04;
    public static final short TAG_SIGNATURE = 0x2E06;
    public static final short TAG_ATTESTATION_BASIC_SURROGATE = 0x3E08;
    public static final short TAG_KEYID = 0x2E09;
    public static final short TAG_FINAL_CHALLENGE_HASH = 0x2E0A;
    public static final short TAG_AAID = 0x2E0B;
    public static final short TAG_PUB_KEY = 0x2E0C;
    public static final short TAG_COUNTERS = 0x2E0D;
    public static final short TAG_ASSERTION_INFO = 0x2E0E;
    public static final short TAG_AUTHENTICATOR_NONCE = 0x2E0F;
    public static final short TAG_TRANSACTION_CONTENT_HASH = 0x2E10;

    public static final short ATTESTATION_BASIC_SURROGATE = 0x3E08;
    /**
     * Written as two little-endian bytes at the head of every assertion info.
     */
    public static final short AUTHENTICATOR_VERSION = 1;

    /**
     * Every key operation, user verification and key handle wrap or unwrap goes through this
     * layer.
     */
    public final ICryptoLayer mCryptoLayer;
    public final IAuthenticatorDescriptor mDescriptor;

    public KsUafAuthenticatorKernel(ICryptoLayer cryptoLayer, IAuthenticatorDescriptor descriptor) {
        this.mCryptoLayer = cryptoLayer;
        this.mDescriptor = descriptor;
    }

    /**
     * Only the internal hint is reported.
     */
    @Override
    public EnumSet<AttachmentHint> getAttachmentHint() {
        return EnumSet.of(AttachmentHint.ATTACHMENT_HINT_INTERNAL);
    }

    @Override
    public IAKDigestMethod getDigestMethod() {
        // A new SHA-256 digester each call; sign uses it to hash transaction content.
        return new AKDigestMethod();
    }

    @Override
    public boolean postProcess() {
        return true;
    }

    /**
     * Deregistration needs only the KeyID, which is the one field deregister reads.
     */
    @Override
    public boolean requiresKeyHandleForDereg() {
        return false;
    }

    @Override
    public byte[] processRequest(byte[] request, Map<AKDataKeys, Object> map) {
        // Tags and lengths are read little-endian, as UAF TLV encodes them.
        ByteBuffer in = ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN);
        TLVCommandEncoder.TagLength command = TLVCommandEncoder.readTagAndLength(in);
        // A negative length is rejected as a protocol error before any field is read.
        if (command.length < 0) {
            throw new AsmException(Outcome.PROTOCOL_ERROR, "Invalid TLV command");
        }
        // Fields are read from just after the command header; bytes past command.length are
        // ignored.
        Map<Short, List<byte[]>> fields = readFields(in, command.length);
        // A null map becomes an empty one, so the AAID lookup gives an empty string and the layer
        // still receives a map.
        if (map == null) {
            map = new HashMap<>();
        }
        try {
            // GetInfo ignores the fields; the other commands return PARAMS_INVALID themselves when
            // a required field is absent.
            switch (command.tag) {
                case TAG_UAFV1_GETINFO_CMD:
                    return getInfo();
                case TAG_UAFV1_REGISTER_CMD:
                    return register(fields, map);
                case TAG_UAFV1_SIGN_CMD:
                    return sign(fields, map);
                case TAG_UAFV1_DEREGISTER_CMD:
                    return deregister(fields);
                default:
                    throw new AsmException(Outcome.CMD_NOT_SUPPORTED, "Unknown command " + command.tag);
            }
        } catch (IOException e) {
            // IOException from building the response becomes a FAILURE AsmException; AsmExceptions
            // thrown inside the switch pass through unchanged.
            throw new AsmException(Outcome.FAILURE, e);
        }
    }

    /** The TLV fields inside a command, by tag (a tag may repeat). */
    public static Map<Short, List<byte[]>> readFields(ByteBuffer in, int length) {
        Map<Short, List<byte[]>> fields = new HashMap<>();
        // The end is counted from the current position, so this reads only the bytes the command
        // length covers; in.get throws BufferUnderflowException if fewer bytes remain than a
        // field's length.
        int end = in.position() + length;
        while (in.position() < end) {
            TLVCommandEncoder.TagLength field = TLVCommandEncoder.readTagAndLength(in);
            if (field.length < 0) {
                throw new AsmException(Outcome.PROTOCOL_ERROR, "Invalid TLV field");
            }
            byte[] value = new byte[field.length];
            in.get(value);
            // A repeated tag appends in arrival order, so index 0 is always the first occurrence.
            List<byte[]> values = fields.get(field.tag);
            if (values == null) {
                values = new ArrayList<>();
                fields.put(field.tag, values);
            }
            values.add(value);
        }
        return fields;
    }

    /**
     * Gives the first value for a tag or null when absent; an empty field is a zero-length array,
     * not null.
     */
    private static byte[] field(Map<Short, List<byte[]>> fields, short tag) {
        List<byte[]> values = fields.get(tag);
        return values == null ? null : values.get(0);
    }

    /**
     * A layer status of 0 is treated as no code set and replaced by FAILURE's code; any other
     * layer type always reports FAILURE.
     */
    private int lastStatus() {
        if (mCryptoLayer instanceof KsUafCryptoLayer) {
            int status = ((KsUafCryptoLayer) mCryptoLayer).statusCode;
            return status == 0 ? Outcome.FAILURE.getCalErrorCode() : status;
        }
        return Outcome.FAILURE.getCalErrorCode();
    }

    /**
     * A response holding only the status field, used for every error and for Deregister.
     */
    private static byte[] statusOnly(short responseTag, int status) throws IOException {
        return new TLVCommandEncoder.TlvStream(responseTag)
                .writeTlv(status(status)).toByteArray();
    }

    /**
     * The code goes out as two bytes, low first, e.g. 0x0102 as 0x02 0x01; higher bits are
     * dropped.
     */
    private static TLVCommandEncoder.TlvStream status(int status) {
        return new TLVCommandEncoder.TlvStream(TAG_STATUS_CODE).writeByte(status).writeByte(status >>> 8);
    }

    /**
     * Layout: version (2 bytes LE), a fixed 0x01, the algorithm's calId as 2 bytes LE, and on
     * registration the public key format as 2 bytes LE, e.g. an ECDSA DER label gives 01 00 01 02
     * 00 01 01. The layer's label must name a KsLabel constant, otherwise byName throws
     * IllegalArgumentException.
     */
    private TLVCommandEncoder.TlvStream assertionInfo(boolean registration) {
        KsLabel.Alg alg = KsLabel.byName(mCryptoLayer.getLabel()).getAlg();
        TLVCommandEncoder.TlvStream info = new TLVCommandEncoder.TlvStream(TAG_ASSERTION_INFO)
                .writeByte(AUTHENTICATOR_VERSION).writeByte(AUTHENTICATOR_VERSION >>> 8)
                .writeByte(0x01)
                .writeByte(alg.calId).writeByte(0);
        if (registration) {
            info.writeByte(alg.publicKeyFormat).writeByte(alg.publicKeyFormat >>> 8);
        }
        return info;
    }

    /** The signature a biometric matcher unlocked, or null to let the layer make one. */
    private static java.security.Signature unlockedSignature(ICryptoLayer.OutParams verified) {
        // Only KSMatcherOutParams carry a Signature; for any other result signData receives null.
        return verified instanceof KSMatcherOutParams ? ((KSMatcherOutParams) verified).getSignature() : null;
    }

    /**
     * A missing AAID is encoded as a zero-length AAID field.
     */
    private static String aaid(Map<AKDataKeys, Object> map) {
        Object aaid = map.get(AKDataKeys.AAID);
        return aaid == null ? "" : aaid.toString();
    }

    /** GetInfo: the API version and the status. */
    public byte[] getInfo() throws IOException {
        // No fields are read, and the status is always SUCCESS with API version 1.
        return new TLVCommandEncoder.TlvStream(TAG_UAFV1_GETINFO_CMD_RESPONSE)
                .writeTlv(status(Outcome.SUCCESS.getCalErrorCode()))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_API_VERSION).writeByte(0x01))
                .toByteArray();
    }

    /** Register: verifies the user, makes a key, signs its KRD with it (surrogate attestation). */
    public byte[] register(Map<Short, List<byte[]>> fields, Map<AKDataKeys, Object> map) throws IOException {
        // Both fields are required, and the check comes before any key exists, so nothing needs
        // removing on this path.
        byte[] finalChallengeHash = field(fields, TAG_FINAL_CHALLENGE_HASH);
        byte[] username = field(fields, TAG_USERNAME);
        if (finalChallengeHash == null || username == null) {
            return statusOnly(TAG_UAFV1_REGISTER_CMD_RESPONSE, Outcome.PARAMS_INVALID.getCalErrorCode());
        }
        // The result is a 2-byte little-endian length followed by that many uauth bytes.
        byte[] generated = mCryptoLayer.generateKey(map);
        if (generated == null) {
            return statusOnly(TAG_UAFV1_REGISTER_CMD_RESPONSE, lastStatus());
        }
        ByteBuffer genBuffer = ByteBuffer.wrap(generated).order(ByteOrder.LITTLE_ENDIAN);
        // The mask reads the length as unsigned; e.g. generated = 05 00 followed by five bytes
        // gives a five-byte uauth, and copyOfRange pads with zeros if fewer bytes follow.
        int uauthLength = genBuffer.getShort() & 0xffff;
        byte[] uauth = Arrays.copyOfRange(generated, 2, 2 + uauthLength);
        // The alias is uauth without its last byte (five bytes give a four-byte alias), so uauth
        // must hold at least one byte.
        byte[] alias = Arrays.copyOf(uauth, uauth.length - 1);
        // The user is verified on the new key: a biometric-bound key is unlocked for this signature
        ICryptoLayer.OutParams verified = mCryptoLayer.verifyUser(alias, true, map);
        // The key made above is removed on this and each later failure, so a failed registration
        // leaves no key behind.
        if (verified == null) {
            mCryptoLayer.removeKey(alias);
            return statusOnly(TAG_UAFV1_REGISTER_CMD_RESPONSE, lastStatus());
        }
        byte[] publicKey = mCryptoLayer.exportPublicKey(alias);
        if (publicKey == null) {
            mCryptoLayer.removeKey(alias);
            // An export failure always reports FAILURE rather than the layer's status.
            return statusOnly(TAG_UAFV1_REGISTER_CMD_RESPONSE, Outcome.FAILURE.getCalErrorCode());
        }
        // KRD order: AAID, assertion info with the key format, final challenge hash, KeyID (the
        // alias), two zero 4-byte counters, public key.
        byte[] krd = new TLVCommandEncoder.TlvStream(TAG_UAFV1_KRD)
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_AAID).writeTlvBytes(aaid(map).getBytes(Charsets.utf8Charset)))
                .writeTlv(assertionInfo(true))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_FINAL_CHALLENGE_HASH).writeTlvBytes(finalChallengeHash))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_KEYID).writeTlvBytes(alias))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_COUNTERS).writeInt(0).writeInt(0))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_PUB_KEY).writeTlvBytes(publicKey))
                .toByteArray();
        // The KRD is signed with the new key itself, which is why the attestation is surrogate; a
        // matcher-unlocked Signature is used when present.
        byte[] signature = mCryptoLayer.signData(alias, krd, map, unlockedSignature(verified));
        if (signature == null) {
            mCryptoLayer.removeKey(alias);
            return statusOnly(TAG_UAFV1_REGISTER_CMD_RESPONSE, lastStatus());
        }
        // The key handle holds the access token (null if the field is absent), the full uauth and
        // the username; it is encoded here and wrapped by the layer below, and sign later unwraps
        // and decodes it.
        byte[] keyHandle = new KeyHandle(field(fields, TAG_KEYHANDLE_ACCESS_TOKEN), uauth, false, username, null, null)
                .encodeKeyHandle();
        // Response order: status, then the assertion (KRD followed by the surrogate signature),
        // then the wrapped key handle.
        return new TLVCommandEncoder.TlvStream(TAG_UAFV1_REGISTER_CMD_RESPONSE)
                .writeTlv(status(Outcome.SUCCESS.getCalErrorCode()))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_AUTHENTICATOR_ASSERTION)
                        .writeTlv(new TLVCommandEncoder.TlvStream(TAG_UAFV1_REG_ASSERTION)
                                .writeTlvBytes(krd)
                                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_ATTESTATION_BASIC_SURROGATE)
                                        .writeTlv(new TLVCommandEncoder.TlvStream(TAG_SIGNATURE).writeTlvBytes(signature)))))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_KEYHANDLE).writeTlvBytes(mCryptoLayer.wrapObject(keyHandle)))
                .toByteArray();
    }

    /** Sign: verifies the user and signs the signed data with the key of the (first) key handle. */
    public byte[] sign(Map<Short, List<byte[]>> fields, Map<AKDataKeys, Object> map) throws IOException {
        // Both fields are required; a missing one gives PARAMS_INVALID before the layer is called.
        byte[] finalChallengeHash = field(fields, TAG_FINAL_CHALLENGE_HASH);
        byte[] wrappedKeyHandle = field(fields, TAG_KEYHANDLE);
        if (finalChallengeHash == null || wrappedKeyHandle == null) {
            return statusOnly(TAG_UAFV1_SIGN_CMD_RESPONSE, Outcome.PARAMS_INVALID.getCalErrorCode());
        }
        // Only the first key handle field is used, even if several are sent.
        KeyHandle keyHandle = KeyHandle.decodeKeyHandle(mCryptoLayer.unwrapObject(wrappedKeyHandle));
        byte[] alias = keyHandle.mUAuthPriv;
        // The false marks this as a signature, not a registration.
        ICryptoLayer.OutParams verified = mCryptoLayer.verifyUser(alias, false, map);
        if (verified == null) {
            return statusOnly(TAG_UAFV1_SIGN_CMD_RESPONSE, lastStatus());
        }
        // A fresh 8-byte random nonce per call makes two signatures over the same challenge cover
        // different data.
        byte[] nonce = new byte[8];
        new java.security.SecureRandom().nextBytes(nonce);
        byte[] transaction = field(fields, TAG_TRANSACTION_CONTENT);
        // Without transaction content the hash field is present but zero-length.
        byte[] transactionHash = transaction == null ? new byte[0] : getDigestMethod().digest(transaction);
        // Signed data order: AAID, assertion info without key format, nonce, final challenge hash,
        // transaction content hash, KeyID, a single zero 4-byte counter.
        byte[] signedData = new TLVCommandEncoder.TlvStream(TAG_UAFV1_SIGNED_DATA)
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_AAID).writeTlvBytes(aaid(map).getBytes(Charsets.utf8Charset)))
                .writeTlv(assertionInfo(false))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_AUTHENTICATOR_NONCE).writeTlvBytes(nonce))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_FINAL_CHALLENGE_HASH).writeTlvBytes(finalChallengeHash))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_TRANSACTION_CONTENT_HASH).writeTlvBytes(transactionHash))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_KEYID).writeTlvBytes(alias))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_COUNTERS).writeInt(0))
                .toByteArray();
        // Unlike register, a failed signature keeps the key.
        byte[] signature = mCryptoLayer.signData(alias, signedData, map, unlockedSignature(verified));
        if (signature == null) {
            return statusOnly(TAG_UAFV1_SIGN_CMD_RESPONSE, lastStatus());
        }
        Logger.i(TAG, "Sign command completed");
        // Response order: status, then the assertion holding the signed data followed by the
        // signature.
        return new TLVCommandEncoder.TlvStream(TAG_UAFV1_SIGN_CMD_RESPONSE)
                .writeTlv(status(Outcome.SUCCESS.getCalErrorCode()))
                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_AUTHENTICATOR_ASSERTION)
                        .writeTlv(new TLVCommandEncoder.TlvStream(TAG_UAFV1_AUTH_ASSERTION)
                                .writeTlvBytes(signedData)
                                .writeTlv(new TLVCommandEncoder.TlvStream(TAG_SIGNATURE).writeTlvBytes(signature))))
                .toByteArray();
    }

    /** Deregister: removes the key the KeyID names. */
    public byte[] deregister(Map<Short, List<byte[]>> fields) throws IOException {
        // Only the KeyID is read; no key handle is needed.
        byte[] keyId = field(fields, TAG_KEYID);
        if (keyId == null) {
            return statusOnly(TAG_UAFV1_DEREGISTER_CMD_RESPONSE, Outcome.PARAMS_INVALID.getCalErrorCode());
        }
        // The response reports SUCCESS whatever removeKey does, once a KeyID is present.
        mCryptoLayer.removeKey(keyId);
        return statusOnly(TAG_UAFV1_DEREGISTER_CMD_RESPONSE, Outcome.SUCCESS.getCalErrorCode());
    }
}
