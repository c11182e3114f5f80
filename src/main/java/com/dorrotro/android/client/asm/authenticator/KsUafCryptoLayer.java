/*
 * Implements the crypto layer of a keystore-backed UAF authenticator: it generates key pairs
 * through KSUtils, signs with them, exports public keys, and runs user verification through an
 * IMatcher. Each public operation records a result code in statusCode and mostly returns null on
 * failure instead of throwing, so callers read statusCode after each call. In fingerprint mode,
 * verifyUser prepares a Signature on the key and hands it to the matcher, while signData takes an
 * initialized Signature or builds one from the key handle. A class-wide SecureRandom, created by
 * the first constructor, backs randGen and randSeed.
 */
package com.dorrotro.android.client.asm.authenticator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.StrongBoxUnavailableException;
import android.security.keystore.UserNotAuthenticatedException;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.asm.authenticator.matcherparams.KSMatcherInParams;
import com.dorrotro.android.client.asm.authenticator.matcherparams.KSMatcherOutParams;
import com.dorrotro.android.client.asm.core.ICryptoLayer;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorDescriptor;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.utils.Charsets;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Outcome;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.util.Arrays;
import java.util.Map;

public class KsUafCryptoLayer implements ICryptoLayer {
    public static final String TAG = "KsUafCryptoLayer";
    public static final int ZERO = 0;
    /**
     * Shared by all instances and guarded by the class lock; it stays null until the first
     * constructor runs, so randGen and randSeed need at least one instance to exist first.
     */
    public static SecureRandom sr;
    public final Context mContext;
    public final KSUtils.AkMode mAkMode;
    public final IMatcher mMatcher;
    public final KsLabel mLabel;
    /**
     * Result code of the last operation, read by callers because failures usually come back as
     * null; it is not reset by getInfo, hashData or the random helpers.
     */
    public int statusCode = 0;

    /**
     * The SecureRandom is set up before the label check, so a constructor that throws for an
     * unsupported label still leaves sr initialized for later instances.
     */
    public KsUafCryptoLayer(Context context, IMatcher matcher, KSUtils.AkMode akMode, IAuthenticatorDescriptor.AAIDInfo aaidInfo) throws Throwable {
        this.mContext = context;
        this.mMatcher = matcher;
        this.mAkMode = akMode;
        this.mLabel = KsLabel.byName(aaidInfo.label);
        synchronized (KsUafCryptoLayer.class) {
            if (sr == null) {
                try {
                    // getInstanceStrong can block waiting for entropy on some platforms; the plain
                    // SecureRandom fallback is used only when no strong algorithm exists.
                    sr = SecureRandom.getInstanceStrong();
                } catch (NoSuchAlgorithmException e) {
                    Logger.e(TAG, "Error during getting the SecureRandom instance. The old mechanism will be used", e);
                    sr = new SecureRandom();
                }
            }
        }
        if (!this.mLabel.isSupported(this.mContext)) {
            throw new IllegalArgumentException(String.format("Unsupported label %s", aaidInfo.label));
        }
    }

    /**
     * Runs registration or authentication on the matcher and returns its out params only for a
     * SUCCESS match result; any other result is thrown as an AsmException carrying the matching
     * Outcome, which verifyUser turns into a status code.
     */
    private ICryptoLayer.OutParams performMatcherOperation(Signature signature, boolean isRegistration, Map<IAuthenticatorKernel.AKDataKeys, Object> map) {
        ICryptoLayer.OutParams outParams;
        if (map == null) {
            throw new AsmException(Outcome.FAILURE, "Additional parameters for the request is null.");
        }
        if (this.mMatcher == null) {
            throw new AsmException(Outcome.FAILURE, "Matcher object is null.");
        }
        IMatcher.MatcherInParams matcherInParams;
        try {
            // A value of the wrong type lands in the ClassCastException handler below, while a
            // missing value is null and hits the explicit check.
            matcherInParams = (IMatcher.MatcherInParams) map.get(IAuthenticatorKernel.AKDataKeys.MATCHER_IN_PARAMS);
            if (matcherInParams == null) {
                throw new AsmException(Outcome.FAILURE, "MatcherInParams is null.");
            }
        } catch (ClassCastException e) {
            throw new AsmException(Outcome.FAILURE, "MatcherInParams class is incorrect.", e);
        }
        if (this.mAkMode == KSUtils.AkMode.FP) {
            // In fingerprint mode the caller's params are copied field by field into new
            // KSMatcherInParams so the Signature can be attached; other modes pass the caller's
            // params unchanged, without a Signature.
            matcherInParams = new KSMatcherInParams().setCustomUI(matcherInParams.getCustomUI()).setAntihammeringCallback(matcherInParams.getAntiHammeringCallback()).setFinalChallenge(matcherInParams.getFinalChallenge()).setTransText(matcherInParams.getTransText()).setSignatureObject(signature).setCallerActivity(matcherInParams.getCallerActivityProxy()).setExtensions(matcherInParams.getExtensions());
        }
        if (isRegistration) {
            outParams = (ICryptoLayer.OutParams) this.mMatcher.register(matcherInParams);
        } else {
            outParams = (ICryptoLayer.OutParams) this.mMatcher.authenticate(matcherInParams);
        }
        // The match result is mapped to an Outcome, and that Outcome decides both success and the
        // error code thrown.
        Outcome outcome = IMatcher.RESULT.fromResult(outParams.getMatchResult());
        if (outcome == Outcome.SUCCESS) {
            return outParams;
        }
        throw new AsmException(outcome);
    }

    // A leading -127 marks a one-byte header, -128 an object wrapped by KSUtils
    public static byte[] unwrapObjectStatic(byte[] wrapped) {
        // Example: {-127, 5, 6} loses its first byte and becomes {5, 6}; any other first byte
        // returns the same array. An empty array throws ArrayIndexOutOfBoundsException.
        byte b = wrapped[0];
        return b == Byte.MIN_VALUE ? KSUtils.unwrapObject(wrapped) : b == -127 ? Arrays.copyOfRange(wrapped, 1, wrapped.length) : wrapped;
    }

    public static byte[] wrapObjectStatic(byte[] data) {
        return KSUtils.wrapObject(data);
    }

    @Override // com.dorrotro.android.client.asm.core.ICryptoLayer
    public byte[] exportPublicKey(byte[] keyHandle) {
        String tag = TAG;
        Logger.i(tag, "Export public key");
        this.statusCode = 0;
        // The handle is passed through as raw bytes; status 1 marks a missing key, 0 success.
        byte[] publicKey = KSUtils.exportPublicKey(keyHandle);
        if (publicKey == null) {
            this.statusCode = 1;
        }
        Logger.i(tag, "Key export completed");
        return publicKey;
    }

    @Override // com.dorrotro.android.client.asm.core.ICryptoLayer
    @SuppressLint({"MissingPermission"})
    @TargetApi(28)
    public byte[] generateKey(Map<IAuthenticatorKernel.AKDataKeys, Object> map) {
        String keyAlias;
        KSUtils.AkMode akMode = KSUtils.AkMode.KS;
        try {
            String tag = TAG;
            Logger.i(tag, "Begin key generation");
            // May be null, in which case no attestation challenge is requested from the first
            // attempt.
            byte[] attestationChallenge = (byte[]) map.get(IAuthenticatorKernel.AKDataKeys.KSATTESTATIONCHALLENGE);
            int i = 0;
            // A failure mentioning attestation is retried once without the attestation challenge
            while (true) {
                // At most two attempts: the counter rises only on an attestation-related failure,
                // and every other outcome breaks out at once.
                if (i >= 2) {
                    keyAlias = null;
                    break;
                }
                try {
                    // Defaults to 0 when the key is absent; a present value must be an Integer or
                    // the cast throws.
                    int validityDuration = map.containsKey(IAuthenticatorKernel.AKDataKeys.AUTH_VALIDITY_DURATION) ? ((Integer) map.get(IAuthenticatorKernel.AKDataKeys.AUTH_VALIDITY_DURATION)).intValue() : 0;
                    keyAlias = KSUtils.generateKeyStoreKeyPair(this.mContext, this.mLabel, this.mAkMode, attestationChallenge, validityDuration);
                    break;
                } catch (ProviderException e) {
                    // StrongBoxUnavailableException is a ProviderException subclass, so it must be
                    // checked first; it ends the loop without a retry.
                    if (e instanceof StrongBoxUnavailableException) {
                        Logger.w(TAG, "StrongBox KeyMaster is not available", e);
                        keyAlias = null;
                        break;
                    }
                    String errorTag = TAG;
                    Logger.e(errorTag, "Problem during key generation", e);
                    if (!e.getMessage().contains("attestation")) {
                        keyAlias = null;
                        break;
                    }
                    Logger.e(errorTag, "Do key generation without attestation");
                    i++;
                    // The second attempt runs without attestation, so signData will later find no
                    // challenge in its own map unless the caller supplies one there.
                    attestationChallenge = null;
                }
            }
            if (keyAlias == null) {
                Logger.e(TAG, "Key generation failed");
                this.statusCode = Outcome.FAILURE.getCalErrorCode();
                return null;
            }
            // The handle is a 2-byte little-endian length, then the alias bytes, then one trailing
            // zero byte left by the zero-filled allocation. Example: alias "abc" gives 6 bytes: 04
            // 00 61 62 63 00, where 4 is 3 + 1. signData and removeKey turn their whole input into
            // the alias, so they take the bare alias bytes, not this framed form.
            byte[] bytes = keyAlias.getBytes(Charsets.utf8Charset);
            ByteBuffer buffer = ByteBuffer.allocate(bytes.length + 3);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putShort((short) (bytes.length + 1));
            buffer.put(bytes);
            this.statusCode = Outcome.SUCCESS.getCalErrorCode();
            Logger.i(TAG, "End key generation");
            return buffer.array();
        } catch (AsmException e) {
            // Errors raised as AsmException inside key generation end up here and are reported
            // only through statusCode.
            this.statusCode = e.error().getCalErrorCode();
            return null;
        }
    }

    public byte getInfo() {
        String tag = TAG;
        Logger.i(tag, String.format("Selected algorithm type is: %s", getLabel()));
        // Returns the CAL identifier byte of the label's algorithm; the log line is the only other
        // effect.
        return this.mLabel.getAlg().getCalId();
    }

    @Override // com.dorrotro.android.client.asm.core.ICryptoLayer
    public String getLabel() {
        return this.mLabel.name();
    }

    public byte[] hashData(byte[] data) {
        MessageDigest messageDigest;
        // Returned when SHA-256 is missing, so callers must treat an empty result as failure;
        // otherwise the digest is always 32 bytes.
        byte[] emptyHash = new byte[0];
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            String tag = TAG;
            Logger.i(tag, "SHA-256 algorithm does not support");
            return emptyHash;
        }
        messageDigest.update(data);
        return messageDigest.digest();
    }

    /**
     * Fills the caller's array in place under the class lock and returns that same array.
     */
    public byte[] randGen(byte[] buffer) {
        synchronized (KsUafCryptoLayer.class) {
            sr.nextBytes(buffer);
        }
        return buffer;
    }

    public void randSeed(byte[] seed) {
        synchronized (KsUafCryptoLayer.class) {
            // For SecureRandom, setSeed adds to the existing seed rather than replacing it, so
            // seeding cannot make the output repeat.
            sr.setSeed(seed);
        }
    }

    @Override // com.dorrotro.android.client.asm.core.ICryptoLayer
    public void removeKey(byte[] keyHandle) {
        Logger.i(TAG, "Removing the key from the CryptoProvider store");
        // The whole handle is read as a UTF-8 alias, and status is set to 0 whatever the removal
        // did.
        KSUtils.removeKey(new String(keyHandle, Charsets.utf8Charset));
        this.statusCode = 0;
    }

    @Override // com.dorrotro.android.client.asm.core.ICryptoLayer
    public byte[] signData(byte[] keyHandle, byte[] data, Map<IAuthenticatorKernel.AKDataKeys, Object> map, Signature signature) {
        // Success is set up front, so every early failure path must overwrite it.
        this.statusCode = Outcome.SUCCESS.getCalErrorCode();
        if (data == null) {
            // Without data, a zero-filled buffer of the signature size is returned
            return ByteBuffer.allocate(this.mLabel.getAlg().getSignatureSize()).array();
        }
        String tag = TAG;
        Logger.i(tag, "Begin Sign command");
        if (keyHandle == null) {
            Logger.e(tag, "No key handle for signing");
            this.statusCode = Outcome.FAILURE.getCalErrorCode();
            return null;
        }
        // UTF-8 decoding of the handle must give back exactly the alias used at generation.
        String keyAlias = new String(keyHandle, Charsets.utf8Charset);
        byte[] signedData;
        try {
            if (signature == null) {
                // In fingerprint mode a Signature already authorized during user verification can
                // be passed in; otherwise a fresh one is initialized from the label and alias.
                signature = KSUtils.initSignature(this.mLabel, keyAlias);
            }
            signedData = KSUtils.signData(signature, this.mLabel, data);
            if (signedData == null) {
                Logger.e(tag, "Data Signing call to KeyStoreCallback failed");
                this.statusCode = Outcome.FAILURE.getCalErrorCode();
                return null;
            }
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "Data Signing call to KeyStoreCallback failed. Invalid KeyHandle");
            this.statusCode = Outcome.CMD_NOT_SUPPORTED.getCalErrorCode();
            return null;
        } catch (UnrecoverableEntryException e) {
            this.statusCode = Outcome.KEY_DISAPPEARED_PERMANENTLY.getCalErrorCode();
            return null;
        } catch (InvalidKeyException e) {
            Logger.w(TAG, "Signing has failed", e);
            this.statusCode = Outcome.CMD_NOT_SUPPORTED.getCalErrorCode();
            if (e instanceof KeyPermanentlyInvalidatedException) {
                this.statusCode = Outcome.KEY_DISAPPEARED_PERMANENTLY.getCalErrorCode();
            }
            return null;
        }
        // The map is also an output: when a challenge is present, the attestation chain is stored
        // under KSATTESTATIONX509. The map must be non-null on this path.
        if (map.get(IAuthenticatorKernel.AKDataKeys.KSATTESTATIONCHALLENGE) != null) {
            map.put(IAuthenticatorKernel.AKDataKeys.KSATTESTATIONX509, KSUtils.getAttestationChain(keyAlias));
        }
        Logger.i(tag, "Sign Command completed");
        return signedData;
    }

    @Override // com.dorrotro.android.client.asm.core.ICryptoLayer
    public int unwrapGetLength(int i, byte b) {
        // Mirrors unwrapObjectStatic: a -128 header removes 13 bytes and a -127 header removes 1.
        // Example: 45 with b = -128 gives 32, and 45 with b = -127 gives 44.
        return b == Byte.MIN_VALUE ? i - 13 : b == -127 ? i - 1 : i;
    }

    @Override // com.dorrotro.android.client.asm.core.ICryptoLayer
    public byte[] unwrapObject(byte[] wrapped) {
        return unwrapObjectStatic(wrapped);
    }

    @Override // com.dorrotro.android.client.asm.core.ICryptoLayer
    public ICryptoLayer.OutParams verifyUser(byte[] keyHandle, boolean isRegistration, Map<IAuthenticatorKernel.AKDataKeys, Object> map) {
        Signature signature;
        ICryptoLayer.OutParams outParams;
        Logger.i(TAG, "Begin verifyUser command");
        try {
            IAuthenticatorKernel.AKDataKeys silentlyKey = IAuthenticatorKernel.AKDataKeys.AUTH_FP_SILENTLY;
            boolean skipMatcher = false;
            // Defaults to false; a present value must be a Boolean.
            boolean booleanValue = map.containsKey(silentlyKey) ? ((Boolean) map.get(silentlyKey)).booleanValue() : false;
            // A Signature is prepared only for a non-silent fingerprint run, and only that path
            // requires a key handle.
            if (this.mAkMode != KSUtils.AkMode.FP || booleanValue) {
                signature = null;
            } else {
                if (keyHandle == null) {
                    throw new AsmException(Outcome.PARAMS_INVALID, "No key handle for signing");
                }
                try {
                    signature = KSUtils.initSignature(this.mLabel, new String(keyHandle, Charsets.utf8Charset));
                } catch (InvalidKeyException e) {
                    // UserNotAuthenticatedException is tolerated and leaves the signature null for
                    // the matcher; any other InvalidKeyException reaches the outer handler.
                    if (!(e instanceof UserNotAuthenticatedException)) {
                        throw e;
                    }
                    signature = null;
                }
            }
            // A silent fingerprint request skips the matcher entirely and reports a synthesized
            // SUCCESS result.
            if (this.mAkMode == KSUtils.AkMode.FP && booleanValue) {
                skipMatcher = true;
            }
            if (skipMatcher) {
                KSMatcherOutParams.KSMatcherOutParamsBuilder builder = new KSMatcherOutParams.KSMatcherOutParamsBuilder();
                builder.setMatchResult(IMatcher.RESULT.SUCCESS);
                outParams = builder.createKSMatcherOutParams(this.mContext);
            } else {
                outParams = performMatcherOperation(signature, isRegistration, map);
            }
            this.statusCode = Outcome.SUCCESS.getCalErrorCode();
            Logger.i(TAG, "End verifyUser command");
            return outParams;
        } catch (InvalidKeyException e) {
            Logger.w(TAG, "verifyUser has failed", e);
            this.statusCode = Outcome.FAILURE.getCalErrorCode();
            if (e instanceof KeyPermanentlyInvalidatedException) {
                this.statusCode = Outcome.KEY_DISAPPEARED_PERMANENTLY.getCalErrorCode();
            }
            return null;
        } catch (AsmException e) {
            // Cancellation by the user or system is logged at info level, but its Outcome code is
            // still returned through statusCode like any other failure.
            if (e.error() == Outcome.CANCELED || e.error() == Outcome.SYSTEM_CANCELED) {
                Logger.i(TAG, "verifyUser has been canceled by user or system");
            } else {
                Logger.e(TAG, "verifyUser has failed", e);
            }
            this.statusCode = e.error().getCalErrorCode();
            return null;
        } catch (UnrecoverableEntryException e) {
            Logger.e(TAG, "verifyUser has failed", e);
            this.statusCode = Outcome.KEY_DISAPPEARED_PERMANENTLY.getCalErrorCode();
            return null;
        }
    }

    @Override // com.dorrotro.android.client.asm.core.ICryptoLayer
    public int wrapGetLength(int i) {
        // Example: 32 input bytes give 61.
        return i + 29;
    }

    @Override // com.dorrotro.android.client.asm.core.ICryptoLayer
    public byte[] wrapObject(byte[] data) {
        return wrapObjectStatic(data);
    }
}
