/*
 * Serves one AAID of an authenticator descriptor: it turns ASM requests given as JSON into UAF
 * authenticator commands given as TLV, runs them through the kernel, and keeps the resulting
 * registrations in a per-AAID database. initialize must run before any other call, because it sets
 * the context, AAID info, matcher, kernel and database that every other method reads. Register,
 * authenticate and deregister each build a TLV command, pass it to the kernel's processRequest
 * with a side-data map, and check the reply through response(), which throws AsmException on any
 * non-OK status. Register stores the new key ID with its key handle, authenticate looks the handle
 * up again by key ID, and deregister removes the entry once the kernel accepts the command.
 */
package com.dorrotro.android.client.asm.core.uaf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.asm.api.UserVerification;
import com.dorrotro.android.client.asm.api.uaf.json.AuthenticatorInfo;
import com.dorrotro.android.client.asm.api.uaf.json.Version;
import com.dorrotro.android.client.asm.authenticator.KsLabel;
import com.dorrotro.android.client.asm.authenticator.KsUafAuthenticatorKernel;
import com.dorrotro.android.client.asm.authenticator.matcherparams.KSMatcherInParams;
import com.dorrotro.android.client.asm.sdk.IAKSelector;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorDescriptor;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.asm.sdk.ProtocolType;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Charsets;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Outcome;
import com.dorrotro.android.uaf.asmcore.AuthenticatorDatabase;
import com.dorrotro.android.uaf.asmcore.TLVCommandEncoder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * One authenticator of the ASM (one AAID of a descriptor): builds its matcher and kernel, and turns
 * the ASM requests (JSON) into the UAF authenticator commands (TLV) of its kernel.
 */
public class AuthenticatorCore {
    public static final String TAG = "AuthenticatorCore";
    /**
     * Reported both in GetInfo and in every assertion output, so the two always agree.
     */
    public static final String ASSERTION_SCHEME = "UAFV1TLV";
    /**
     * URL-safe alphabet, no padding, no line breaks; used for assertions and for the key IDs and
     * key handles kept in the database and read back from requests.
     */
    public static final int B64 = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    /**
     * The fields below stay null until initialize sets them.
     */
    public final IAuthenticatorDescriptor mDescriptor;
    public Context mContext;
    public IAuthenticatorDescriptor.AAIDInfo mAAIDInfo;
    public IMatcher mMatcher;
    public IAuthenticatorKernel mKernel;
    public AuthenticatorDatabase mDatabase;

    /**
     * Only keeps the descriptor; nothing is built until initialize.
     */
    public AuthenticatorCore(IAuthenticatorDescriptor descriptor) {
        this.mDescriptor = descriptor;
    }

    /** Builds the matcher and, through the descriptor's selector, the kernel; RuntimeException when the device can't host them. */
    public void initialize(Context context, IAuthenticatorDescriptor.AAIDInfo aaidInfo) {
        mContext = context;
        mAAIDInfo = aaidInfo;
        try {
            // The matcher is built first because the selector's constructor takes it; the matcher
            // class needs a (Context, ProtocolType) constructor.
            mMatcher = mDescriptor.getMatcherClass().getConstructor(Context.class, ProtocolType.class)
                    .newInstance(context, ProtocolType.UAF);
            IAKSelector selector = mDescriptor.getAuthenticatorSelectorClass()
                    .getConstructor(Context.class, ProtocolType.class, IAuthenticatorDescriptor.class,
                            IMatcher.class, IAuthenticatorDescriptor.AAIDInfo.class)
                    .newInstance(context, ProtocolType.UAF, mDescriptor, mMatcher, aaidInfo);
            mKernel = selector.getAuthenticatorKernel();
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps what a constructor threw; a runtime cause is
            // rethrown unchanged so the caller sees the device's own reason, while checked causes
            // are wrapped.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException("Cannot build authenticator " + aaidInfo.aaid, e.getCause());
        } catch (ReflectiveOperationException e) {
            // Covers a missing constructor, an abstract class or inaccessible access, none of
            // which comes from the constructor body.
            throw new IllegalStateException("Cannot build authenticator " + aaidInfo.aaid, e);
        }
        // A selector returns null when the device cannot host the kernel; failing here keeps later
        // calls from meeting a null kernel.
        if (mKernel == null) {
            throw new IllegalStateException("No authenticator kernel for " + aaidInfo.aaid);
        }
        // The database is keyed by the AAID, so each AAID of a descriptor keeps its own
        // registrations.
        mDatabase = new AuthenticatorDatabase(context, aaidInfo.aaid);
    }

    public String getAAID() {
        return mAAIDInfo.aaid;
    }

    /** The AuthenticatorInfo of a GetInfo response. */
    public AuthenticatorInfo getAuthenticatorInfo(short index) {
        AuthenticatorInfo info = new AuthenticatorInfo();
        info.authenticatorIndex = index;
        // Only ASM version 1.0 is advertised.
        info.asmVersions = Collections.singletonList(new Version((short) 1, (short) 0));
        info.isUserEnrolled = isUserEnrolled();
        info.hasSettings = false;
        info.aaid = mAAIDInfo.aaid;
        info.assertionScheme = ASSERTION_SCHEME;
        // The key store label of this AAID chooses the reported algorithm and, below, the key
        // protection flags.
        KsLabel label = KsLabel.byName(mAAIDInfo.label);
        info.authenticationAlgorithm = (short) label.getAlg().calId;
        info.attestationTypes = Collections.singletonList(KsUafAuthenticatorKernel.ATTESTATION_BASIC_SURROGATE);
        info.userVerification = UserVerification.toFlags(mDescriptor.getUserVerification());
        // KEY_PROTECTION_HARDWARE | TEE, or | SECURE_ELEMENT for StrongBox keys
        info.keyProtection = (short) (label.strongBox ? 0x02 | 0x08 : 0x02 | 0x04);
        info.matcherProtection = mDescriptor.getMatcherProtection().value;
        info.attachmentHint = IAuthenticatorKernel.AttachmentHint.toFlags(mKernel.getAttachmentHint());
        info.isSecondFactorOnly = false;
        info.isRoamingAuthenticator = false;
        // A null extension list from the descriptor is reported as an empty list, and a non-null
        // one is copied.
        info.supportedExtensionIDs = mDescriptor.getExtensionProcessors() == null
                ? new ArrayList<String>() : new ArrayList<>(mDescriptor.getExtensionProcessors());
        info.tcDisplay = 0;
        info.title = mContext.getString(mDescriptor.getTitle());
        info.description = mContext.getString(mDescriptor.getDescription());
        // May be null; GetInfo then has no icon instead of failing.
        info.icon = iconDataUrl();
        return info;
    }

    public boolean isUserEnrolled() {
        try {
            // Any failure while reading the enrollment state counts as not enrolled, so GetInfo
            // still answers.
            return mMatcher.isUserEnrolled() == IMatcher.EnrollState.ENROLLED;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.w(TAG, "Cannot read enrollment", e);
            return false;
        }
    }

    private String iconDataUrl() {
        try {
            Drawable drawable = mContext.getDrawable(mDescriptor.getIcon());
            if (drawable == null) {
                return null;
            }
            // Drawables without an intrinsic size report -1; clamping to 1 gives a 1x1 bitmap,
            // because createBitmap rejects a width or height of zero or less.
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            // The data URL uses standard Base64 without line breaks, not the URL-safe B64 flags.
            return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- requests ----

    private static String string(JsonObject args, String name) {
        // A missing args object, an absent member or a JSON null all yield null, which the callers
        // treat as a missing parameter.
        JsonElement value = args == null ? null : args.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private byte[] digest(String text) {
        // Hashes the UTF-8 bytes with the kernel's own digest method, so the hash matches what the
        // kernel computes.
        return mKernel.getDigestMethod().digest(text.getBytes(Charsets.utf8Charset));
    }

    private byte[] accessToken(String appID, String callerID) {
        // The app ID and caller ID are joined into one string and hashed, so a later sign or
        // deregister from a different caller sends a different token than the one used at
        // registration.
        return digest(appID + callerID);
    }

    private Map<IAuthenticatorKernel.AKDataKeys, Object> dataMap(byte[] finalChallengeHash, String transText, ActivityProxy proxy) {
        // Only the AAID and the matcher input are set; every other AKDataKeys entry stays absent.
        Map<IAuthenticatorKernel.AKDataKeys, Object> map = new EnumMap<>(IAuthenticatorKernel.AKDataKeys.class);
        map.put(IAuthenticatorKernel.AKDataKeys.AAID, mAAIDInfo.aaid);
        // The challenge hash, transaction text and caller proxy may each be null; deregister
        // passes null for all three.
        map.put(IAuthenticatorKernel.AKDataKeys.MATCHER_IN_PARAMS, new KSMatcherInParams()
                .setFinalChallenge(finalChallengeHash).setTransText(transText).setCallerActivity(proxy));
        return map;
    }

    private static TLVCommandEncoder.TlvStream tlv(short tag, byte[] value) throws IOException {
        // Wraps a single value as one TLV with the given tag.
        return new TLVCommandEncoder.TlvStream(tag).writeTlvBytes(value);
    }

    /** The fields of a kernel response; AsmException for a status other than OK. */
    private static Map<Short, List<byte[]>> response(byte[] response) {
        // A null reply from processRequest counts as a plain failure.
        if (response == null) {
            throw new AsmException(Outcome.FAILURE, "No response from the authenticator");
        }
        // UAF TLVs are little-endian; the outer tag and length are read first, and a negative
        // length marks a header that could not be read.
        ByteBuffer in = ByteBuffer.wrap(response).order(ByteOrder.LITTLE_ENDIAN);
        TLVCommandEncoder.TagLength head = TLVCommandEncoder.readTagAndLength(in);
        if (head.length < 0) {
            throw new AsmException(Outcome.PROTOCOL_ERROR, "Invalid authenticator response");
        }
        // Reads head.length bytes of nested fields into lists of values per tag; callers take the
        // first value of each tag.
        Map<Short, List<byte[]>> fields = KsUafAuthenticatorKernel.readFields(in, head.length);
        List<byte[]> status = fields.get(KsUafAuthenticatorKernel.TAG_STATUS_CODE);
        // A reply without a status field counts as FAILURE; otherwise the status is read as an
        // unsigned 16-bit value, for example bytes 01 00 give 1.
        int code = status == null ? Outcome.FAILURE.getCalErrorCode()
                : ByteBuffer.wrap(status.get(0)).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
        if (code != Outcome.SUCCESS.getCalErrorCode()) {
            // The numeric status is mapped to an Outcome so callers see the same error kinds the
            // rest of the ASM uses.
            throw new AsmException(outcomeOf(code), "Authenticator status " + code);
        }
        return fields;
    }

    /** The first outcome whose status code is {@code code}. */
    public static Outcome outcomeOf(int code) {
        // Linear search over all outcomes; a code that none of them has falls back to FAILURE.
        for (Outcome outcome : Outcome.values()) {
            if (outcome.getCalErrorCode() == code) {
                return outcome;
            }
        }
        return Outcome.FAILURE;
    }

    /** The value of the first TLV with {@code tag} inside {@code value} (one level down). */
    private static byte[] inner(byte[] value, short tag) {
        ByteBuffer in = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        // Parses the whole value as nested TLVs; null comes back when the tag is absent.
        Map<Short, List<byte[]>> fields = KsUafAuthenticatorKernel.readFields(in, value.length);
        List<byte[]> found = fields.get(tag);
        return found == null ? null : found.get(0);
    }

    private static JsonObject assertionOut(byte[] assertion) {
        JsonObject out = new JsonObject();
        // The raw assertion bytes are encoded with the URL-safe B64 flags.
        out.addProperty("assertion", Base64.encodeToString(assertion, B64));
        out.addProperty("assertionScheme", ASSERTION_SCHEME);
        return out;
    }

    /** Register: makes a key for the app ID and user name; returns RegisterOut. */
    public JsonObject register(short index, JsonObject args, ActivityProxy proxy, String callerID) throws IOException {
        String appID = string(args, "appID");
        String username = string(args, "username");
        String finalChallenge = string(args, "finalChallenge");
        if (appID == null || username == null || finalChallenge == null) {
            throw new AsmException(Outcome.PARAMS_INVALID, "appID, username and finalChallenge are required");
        }
        // The same hash goes into the command and into the matcher input, so both see the same
        // challenge.
        byte[] finalChallengeHash = digest(finalChallenge);
        // Field order is index, app ID, challenge hash, user name, attestation type and access
        // token; the attestation type is written low byte first, then the high byte taken by >>>
        // 8.
        byte[] command = new TLVCommandEncoder.TlvStream(KsUafAuthenticatorKernel.TAG_UAFV1_REGISTER_CMD)
                .writeTlv(new TLVCommandEncoder.TlvStream(KsUafAuthenticatorKernel.TAG_AUTHENTICATOR_INDEX).writeByte(index))
                .writeTlv(tlv(KsUafAuthenticatorKernel.TAG_APPID, appID.getBytes(Charsets.utf8Charset)))
                .writeTlv(tlv(KsUafAuthenticatorKernel.TAG_FINAL_CHALLENGE_HASH, finalChallengeHash))
                .writeTlv(tlv(KsUafAuthenticatorKernel.TAG_USERNAME, username.getBytes(Charsets.utf8Charset)))
                .writeTlv(new TLVCommandEncoder.TlvStream(KsUafAuthenticatorKernel.TAG_ATTESTATION_TYPE)
                        .writeByte(KsUafAuthenticatorKernel.ATTESTATION_BASIC_SURROGATE)
                        .writeByte(KsUafAuthenticatorKernel.ATTESTATION_BASIC_SURROGATE >>> 8))
                .writeTlv(tlv(KsUafAuthenticatorKernel.TAG_KEYHANDLE_ACCESS_TOKEN, accessToken(appID, callerID)))
                .toByteArray();
        // response() throws on any non-OK status, so nothing is stored for a failed registration.
        Map<Short, List<byte[]>> fields = response(mKernel.processRequest(command,
                dataMap(finalChallengeHash, null, proxy)));
        byte[] assertion = fields.get(KsUafAuthenticatorKernel.TAG_AUTHENTICATOR_ASSERTION).get(0);
        byte[] keyHandle = fields.get(KsUafAuthenticatorKernel.TAG_KEYHANDLE).get(0);
        // The key ID sits two levels down: registration assertion, then key registration data,
        // then its KEYID field.
        byte[] regAssertion = inner(assertion, KsUafAuthenticatorKernel.TAG_UAFV1_REG_ASSERTION);
        byte[] keyID = inner(inner(regAssertion, KsUafAuthenticatorKernel.TAG_UAFV1_KRD), KsUafAuthenticatorKernel.TAG_KEYID);
        // Both values are stored as URL-safe Base64 text so authenticate can find the handle again
        // by key ID.
        mDatabase.storeRegistration(appID, Base64.encodeToString(keyID, B64), Base64.encodeToString(keyHandle, B64));
        return assertionOut(assertion);
    }

    /** Authenticate: signs the final challenge (and transaction) with a key of the app ID; returns AuthenticateOut. */
    public JsonObject authenticate(short index, JsonObject args, ActivityProxy proxy, String callerID) throws IOException {
        String appID = string(args, "appID");
        String finalChallenge = string(args, "finalChallenge");
        if (appID == null || finalChallenge == null) {
            throw new AsmException(Outcome.PARAMS_INVALID, "appID and finalChallenge are required");
        }
        List<String> keyIDs = new ArrayList<>();
        // Key IDs given in the request are tried first; when none are given, every key ID stored
        // for the app ID is tried.
        JsonElement requested = args.get("keyIDs");
        if (requested != null && requested.isJsonArray()) {
            for (JsonElement keyID : requested.getAsJsonArray()) {
                keyIDs.add(keyID.getAsString());
            }
        }
        if (keyIDs.isEmpty()) {
            keyIDs = mDatabase.getKeyIDs(appID);
        }
        String keyHandle = null;
        // The first key ID that has a stored handle wins; unknown key IDs are skipped.
        for (String keyID : keyIDs) {
            keyHandle = mDatabase.getKeyHandle(appID, keyID);
            if (keyHandle != null) {
                break;
            }
        }
        // Without a stored handle no command is sent and the request ends as ACCESS_DENIED.
        if (keyHandle == null) {
            throw new AsmException(Outcome.ACCESS_DENIED, "No registration for the app ID");
        }
        String transText = null;
        byte[] transaction = null;
        JsonElement transactions = args.get("transaction");
        // Only the first transaction is used; its content is decoded with the URL-safe flags, and
        // only text/plain content becomes text for the matcher, while other types are still sent
        // to the kernel as raw content.
        if (transactions != null && transactions.isJsonArray() && transactions.getAsJsonArray().size() > 0) {
            JsonObject first = transactions.getAsJsonArray().get(0).getAsJsonObject();
            transaction = Base64.decode(first.get("content").getAsString(), B64);
            if ("text/plain".equals(string(first, "contentType"))) {
                transText = new String(transaction, Charsets.utf8Charset);
            }
        }
        byte[] finalChallengeHash = digest(finalChallenge);
        TLVCommandEncoder.TlvStream command = new TLVCommandEncoder.TlvStream(KsUafAuthenticatorKernel.TAG_UAFV1_SIGN_CMD)
                .writeTlv(new TLVCommandEncoder.TlvStream(KsUafAuthenticatorKernel.TAG_AUTHENTICATOR_INDEX).writeByte(index))
                .writeTlv(tlv(KsUafAuthenticatorKernel.TAG_APPID, appID.getBytes(Charsets.utf8Charset)))
                .writeTlv(tlv(KsUafAuthenticatorKernel.TAG_FINAL_CHALLENGE_HASH, finalChallengeHash));
        // The transaction TLV is added only when the request carried one, and it comes before the
        // access token and key handle.
        if (transaction != null) {
            command.writeTlv(tlv(KsUafAuthenticatorKernel.TAG_TRANSACTION_CONTENT, transaction));
        }
        command.writeTlv(tlv(KsUafAuthenticatorKernel.TAG_KEYHANDLE_ACCESS_TOKEN, accessToken(appID, callerID)))
                .writeTlv(tlv(KsUafAuthenticatorKernel.TAG_KEYHANDLE, Base64.decode(keyHandle, B64)));
        Map<Short, List<byte[]>> fields = response(mKernel.processRequest(command.toByteArray(),
                dataMap(finalChallengeHash, transText, proxy)));
        return assertionOut(fields.get(KsUafAuthenticatorKernel.TAG_AUTHENTICATOR_ASSERTION).get(0));
    }

    /** Deregister: removes the key (an empty keyID: all keys) of the app ID. */
    public void deregister(short index, JsonObject args, String callerID) throws IOException {
        String appID = string(args, "appID");
        String keyID = string(args, "keyID");
        if (appID == null || keyID == null) {
            throw new AsmException(Outcome.PARAMS_INVALID, "appID and keyID are required");
        }
        // An empty keyID selects every key of the app ID; if none are stored, no command is sent
        // and nothing is thrown.
        List<String> keyIDs = keyID.isEmpty() ? mDatabase.getKeyIDs(appID) : Collections.singletonList(keyID);
        for (String id : keyIDs) {
            byte[] command = new TLVCommandEncoder.TlvStream(KsUafAuthenticatorKernel.TAG_UAFV1_DEREGISTER_CMD)
                    .writeTlv(new TLVCommandEncoder.TlvStream(KsUafAuthenticatorKernel.TAG_AUTHENTICATOR_INDEX).writeByte(index))
                    .writeTlv(tlv(KsUafAuthenticatorKernel.TAG_APPID, appID.getBytes(Charsets.utf8Charset)))
                    .writeTlv(tlv(KsUafAuthenticatorKernel.TAG_KEYID, Base64.decode(id, B64)))
                    .writeTlv(tlv(KsUafAuthenticatorKernel.TAG_KEYHANDLE_ACCESS_TOKEN, accessToken(appID, callerID)))
                    .toByteArray();
            // Each key's database entry is removed only after the kernel accepts its command; a
            // failing key throws and stops the loop, so that key and the ones after it stay
            // stored.
            response(mKernel.processRequest(command, dataMap(null, null, null)));
            mDatabase.removeRegistration(appID, id);
        }
    }

    /** GetRegistrations: the app IDs and key IDs registered here. */
    public JsonObject getRegistrations() {
        // One entry per stored app ID with its key IDs; an empty database gives an empty appRegs
        // array.
        JsonArray appRegs = new JsonArray();
        for (String appID : mDatabase.getAppIDs()) {
            JsonObject appReg = new JsonObject();
            appReg.addProperty("appID", appID);
            JsonArray keyIDs = new JsonArray();
            for (String keyID : mDatabase.getKeyIDs(appID)) {
                keyIDs.add(keyID);
            }
            appReg.add("keyIDs", keyIDs);
            appRegs.add(appReg);
        }
        JsonObject out = new JsonObject();
        out.add("appRegs", appRegs);
        return out;
    }
}
