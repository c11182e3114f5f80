/*
 * Sends ASM request JSON through ASM.process and parses the JSON reply. Authenticators are built
 * in two ways: through AuthenticatorCore.initialize and the descriptor's selector, or by setting
 * AuthenticatorCore's fields by hand in softwareAsm, so that KsUafAuthenticatorKernel signs with
 * SoftwareCryptoLayer's in-memory EC keys. Register and Authenticate assertions come back as
 * URL-safe Base64 TLV, which the fields helper splits by tag. That lets the test check the key
 * registration data and verify the signature with the registered public key. Each ASM holds a
 * single authenticator at index 0.
 */
package com.dorrotro.android.uaf.asm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.dorrotro.android.client.asm.akselector.generic.GenericAKSelector;
import com.dorrotro.android.client.asm.api.MatcherProtection;
import com.dorrotro.android.client.asm.api.UserVerification;
import com.dorrotro.android.client.asm.authenticator.KsUafAuthenticatorKernel;
import com.dorrotro.android.client.asm.core.ICryptoLayer;
import com.dorrotro.android.client.asm.core.uaf.AuthenticatorCore;
import com.dorrotro.android.client.asm.sdk.IAKSelector;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorDescriptor;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.asm.sdk.ProtocolType;
import com.dorrotro.android.client.utils.Charsets;
import com.dorrotro.android.uaf.asmcore.AuthenticatorDatabase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvatix.homeapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** ASM requests (JSON) run through AuthenticatorCore and the key store kernel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ASMTest {

    /** A matcher whose user is enrolled and always verified. */
    public static class PassMatcher implements IMatcher {
        /**
         * Both arguments are ignored.
         */
        public PassMatcher(Context context, ProtocolType protocolType) {
        }

        @Override
        public MatcherOutParams register(MatcherInParams inParams) {
            // Returns SUCCESS with both other values null, so matching never fails a request in
            // these tests.
            return new ICryptoLayer.OutParams(RESULT.SUCCESS, null, null);
        }

        @Override
        public MatcherOutParams authenticate(MatcherInParams inParams) {
            return new ICryptoLayer.OutParams(RESULT.SUCCESS, null, null);
        }

        @Override
        public MatcherSettingsOutParams settings(MatcherSettingsInParams inParams) {
            // No settings support; settings calls get null.
            return null;
        }

        @Override
        public void cancel() {
        }

        @Override
        public EnrollState isUserEnrolled() {
            return EnrollState.ENROLLED;
        }

        @Override
        public boolean isUserIDValid(byte[] userId) {
            return true;
        }

        @Override
        public MatcherDefinedParamsClassList getMatcherDefinedParamsClassList() {
            return null;
        }
    }

    public static class TestDescriptor extends IAuthenticatorDescriptor {
        /**
         * Registers exactly one AAIDInfo under the given AAID; the label is its only other field,
         * and the two initialize tests show that it decides whether a kernel can be built.
         */
        public TestDescriptor(String aaid, String label) {
            AAIDInfo info = new AAIDInfo();
            info.aaid = aaid;
            info.label = label;
            mAAIDInfoList.put(aaid, info);
        }

        @Override
        public Class<? extends IAKSelector> getAuthenticatorSelectorClass() {
            // initialize builds the kernel through this selector class.
            return GenericAKSelector.class;
        }

        @Override
        public int getDescription() {
            // Real resource ids from the app; the GetInfo test expects the title resource to
            // resolve to "Bm".
            return R.string.nnl_asm_native_fps_bm_description;
        }

        @Override
        public ArrayList<String> getExtensionProcessors() {
            return null;
        }

        @Override
        public int getIcon() {
            return android.R.drawable.ic_dialog_info;
        }

        @Override
        public Class<? extends IMatcher> getMatcherClass() {
            return PassMatcher.class;
        }

        @Override
        public MatcherProtection getMatcherProtection() {
            return MatcherProtection.MATCHER_PROTECTION_TEE;
        }

        @Override
        public int getTitle() {
            return R.string.nnl_asm_native_fps_bm_title;
        }

        @Override
        public EnumSet<UserVerification> getUserVerification() {
            // Two methods, so GetInfo reports a userVerification mask with two bits set.
            return EnumSet.of(UserVerification.USER_VERIFY_FINGERPRINT, UserVerification.USER_VERIFY_FACEPRINT);
        }

        @Override
        public boolean isAKManagedMatcher() {
            return true;
        }
    }

    /** Software EC keys in place of the Android key store, which Robolectric lacks. */
    static class SoftwareCryptoLayer implements ICryptoLayer {
        /**
         * Keys live only in this map, keyed by alias string, so each SoftwareCryptoLayer starts
         * empty and shares nothing with another instance.
         */
        final Map<String, KeyPair> keys = new HashMap<>();
        /**
         * Only ever incremented, so the aliases within one layer never repeat: key1, key2 and so
         * on.
         */
        int counter;

        @Override
        public byte[] exportPublicKey(byte[] keyHandle) {
            // The handle bytes must decode to the exact alias; any other handle finds no pair, and
            // null is returned.
            KeyPair pair = keys.get(new String(keyHandle, Charsets.utf8Charset));
            return pair == null ? null : pair.getPublic().getEncoded();
        }

        @Override
        public byte[] generateKey(Map<IAuthenticatorKernel.AKDataKeys, Object> map) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                // Pre-increment, so the first alias is key1.
                String alias = "key" + (++counter);
                keys.put(alias, generator.generateKeyPair());
                byte[] bytes = alias.getBytes(Charsets.utf8Charset);
                // The array returned is a little-endian length prefix, then the alias bytes, then
                // one zero byte left by allocate. For "key1" that is 7 bytes: 05 00 'k' 'e' 'y'
                // '1' 00, where the prefix counts the alias plus the zero.
                ByteBuffer buffer = ByteBuffer.allocate(bytes.length + 3).order(ByteOrder.LITTLE_ENDIAN);
                buffer.putShort((short) (bytes.length + 1));
                buffer.put(bytes);
                return buffer.array();
            } catch (Exception e) {
                // Any generation failure is rethrown unchecked, with the original exception as its
                // cause.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getLabel() {
            // Matches the label softwareAsm gives its descriptor.
            return "KS_ECDSA_DER";
        }

        @Override
        public void removeKey(byte[] keyHandle) {
            keys.remove(new String(keyHandle, Charsets.utf8Charset));
        }

        @Override
        public byte[] signData(byte[] keyHandle, byte[] data, Map<IAuthenticatorKernel.AKDataKeys, Object> map, Signature signature) {
            try {
                Signature sig = Signature.getInstance("SHA256withECDSA");
                sig.initSign(keys.get(new String(keyHandle, Charsets.utf8Charset)).getPrivate());
                sig.update(data);
                return sig.sign();
            } catch (Exception e) {
                // Any failure ends in a null signature instead of an exception. That includes an
                // unknown handle, where keys.get yields null.
                return null;
            }
        }

        @Override
        public int unwrapGetLength(int length, byte marker) {
            // Wrapping is the identity here, so wrapped and unwrapped lengths and bytes equal
            // their inputs.
            return length;
        }

        @Override
        public byte[] unwrapObject(byte[] wrapped) {
            return wrapped;
        }

        @Override
        public OutParams verifyUser(byte[] keyHandle, boolean isRegistration, Map<IAuthenticatorKernel.AKDataKeys, Object> map) {
            // User verification always succeeds at this layer too.
            return new OutParams(IMatcher.RESULT.SUCCESS, null, null);
        }

        @Override
        public int wrapGetLength(int length) {
            return length;
        }

        @Override
        public byte[] wrapObject(byte[] data) {
            return data;
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static JsonObject run(ASM asm, String request) {
        // The second argument is always null and the caller name is fixed; the reply must be a
        // JSON object.
        return JsonParser.parseString(asm.process(request, null, "org.example.caller")).getAsJsonObject();
    }

    @Test
    public void getInfoListsTheAuthenticatorBuiltThroughTheSelector() {
        // This descriptor goes through the real initialize, so the kernel is whatever the selector
        // builds for its label.
        TestDescriptor descriptor = new TestDescriptor("ABCD#0001", "KS_ECDSA_RAW");
        AuthenticatorCore core = new AuthenticatorCore(descriptor);
        core.initialize(context(), descriptor.getAAIDInfo().get("ABCD#0001"));
        // Checks that the selector produced the key store kernel before any request is sent.
        assertTrue(core.mKernel instanceof KsUafAuthenticatorKernel);
        ASM asm = new ASM(context());
        asm.addAuthenticator(core);

        // GetInfo carries no authenticatorIndex; the reply lists the authenticators under
        // responseData.Authenticators.
        JsonObject response = run(asm, "{\"requestType\":\"GetInfo\",\"asmVersion\":{\"major\":1,\"minor\":0}}");

        assertEquals(0, response.get("statusCode").getAsInt());
        JsonObject info = response.getAsJsonObject("responseData").getAsJsonArray("Authenticators").get(0).getAsJsonObject();
        assertEquals("ABCD#0001", info.get("aaid").getAsString());
        // Index 0 because this is the first and only authenticator added to this ASM.
        assertEquals(0, info.get("authenticatorIndex").getAsInt());
        assertEquals(1, info.get("authenticationAlgorithm").getAsInt());
        // The descriptor's two UserVerification values are expected as the flags 0x02 and 0x10
        // combined.
        assertEquals(0x02 | 0x10, info.get("userVerification").getAsLong());
        // The descriptor's MATCHER_PROTECTION_TEE is expected to be reported as 2.
        assertEquals(2, info.get("matcherProtection").getAsInt());
        assertEquals("Bm", info.get("title").getAsString());
        assertTrue(info.get("isUserEnrolled").getAsBoolean());
        // The drawable from getIcon is expected as an inline PNG data URI, not as a resource id.
        assertTrue(info.get("icon").getAsString().startsWith("data:image/png;base64,"));
    }

    @Test
    public void anUnknownLabelKeepsTheAuthenticatorOut() {
        // initialize must refuse this label with IllegalArgumentException; returning from the
        // catch is the pass path, and falling through fails the test.
        TestDescriptor descriptor = new TestDescriptor("ABCD#0002", "");
        AuthenticatorCore core = new AuthenticatorCore(descriptor);
        try {
            core.initialize(context(), descriptor.getAAIDInfo().get("ABCD#0002"));
        } catch (IllegalArgumentException expected) {
            return;
        }
        throw new AssertionError("an authenticator with an unknown key store label was built");
    }

    private static ASM softwareAsm() {
        TestDescriptor descriptor = new TestDescriptor("ABCD#0003", "KS_ECDSA_DER");
        AuthenticatorCore core = new AuthenticatorCore(descriptor);
        // Fields are set directly instead of calling initialize, so the kernel uses
        // SoftwareCryptoLayer in place of the Android key store.
        core.mContext = context();
        core.mAAIDInfo = descriptor.getAAIDInfo().get("ABCD#0003");
        core.mMatcher = new PassMatcher(context(), ProtocolType.UAF);
        core.mKernel = new KsUafAuthenticatorKernel(new SoftwareCryptoLayer(), descriptor);
        core.mDatabase = new AuthenticatorDatabase(context(), "ABCD#0003");
        ASM asm = new ASM(context());
        asm.addAuthenticator(core);
        return asm;
    }

    /** The TLV values of {@code tag} directly inside {@code value}. */
    private static Map<Short, List<byte[]>> fields(byte[] value) {
        // Little-endian to match the TLV encoding, as the TLV header rebuilt in the register test
        // also shows; each tag maps to a list because a tag may occur more than once.
        return KsUafAuthenticatorKernel.readFields(ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN), value.length);
    }

    @Test
    public void registerThenAuthenticateSignsWithTheRegisteredKey() throws Exception {
        ASM asm = softwareAsm();
        JsonObject reg = run(asm, "{\"requestType\":\"Register\",\"authenticatorIndex\":0,"
                + "\"args\":{\"appID\":\"https://rp.example\",\"username\":\"alice\",\"finalChallenge\":\"ZmM\",\"attestationType\":15880}}");
        assertEquals(0, reg.get("statusCode").getAsInt());
        // URL_SAFE because the assertion uses the URL-safe Base64 alphabet.
        byte[] regAssertion = Base64.decode(reg.getAsJsonObject("responseData").get("assertion").getAsString(), Base64.URL_SAFE);
        byte[] regBody = fields(regAssertion).get(KsUafAuthenticatorKernel.TAG_UAFV1_REG_ASSERTION).get(0);
        // Three layers: the outer assertion holds the registration body, the body holds the KRD,
        // and the KRD holds the AAID, KEYID and public key.
        Map<Short, List<byte[]>> krd = fields(fields(regBody).get(KsUafAuthenticatorKernel.TAG_UAFV1_KRD).get(0));
        assertEquals("ABCD#0003", new String(krd.get(KsUafAuthenticatorKernel.TAG_AAID).get(0), Charsets.utf8Charset));
        // X.509-encoded, as getEncoded in SoftwareCryptoLayer.exportPublicKey produces, which is
        // why X509EncodedKeySpec can rebuild it below.
        byte[] publicKey = krd.get(KsUafAuthenticatorKernel.TAG_PUB_KEY).get(0);

        // The registration just made must be listed under its appID.
        JsonObject regs = run(asm, "{\"requestType\":\"GetRegistrations\",\"authenticatorIndex\":0}");
        assertEquals("https://rp.example",
                regs.getAsJsonObject("responseData").getAsJsonArray("appRegs").get(0).getAsJsonObject().get("appID").getAsString());

        // Carries no username; with a single registration for this appID the request is still
        // expected to succeed.
        JsonObject auth = run(asm, "{\"requestType\":\"Authenticate\",\"authenticatorIndex\":0,"
                + "\"args\":{\"appID\":\"https://rp.example\",\"finalChallenge\":\"ZmM\"}}");
        assertEquals(0, auth.get("statusCode").getAsInt());
        byte[] authAssertion = Base64.decode(auth.getAsJsonObject("responseData").get("assertion").getAsString(), Base64.URL_SAFE);
        Map<Short, List<byte[]>> body = fields(fields(authAssertion).get(KsUafAuthenticatorKernel.TAG_UAFV1_AUTH_ASSERTION).get(0));
        byte[] signedData = body.get(KsUafAuthenticatorKernel.TAG_UAFV1_SIGNED_DATA).get(0);
        // The signature covers the signed data as a whole TLV, tag and length included, so the
        // 4-byte little-endian header is rebuilt before verifying: a value of n bytes becomes n +
        // 4 bytes.
        byte[] signedTlv = ByteBuffer.allocate(signedData.length + 4).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(KsUafAuthenticatorKernel.TAG_UAFV1_SIGNED_DATA).putShort((short) signedData.length)
                .put(signedData).array();
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(java.security.KeyFactory.getInstance("EC")
                .generatePublic(new java.security.spec.X509EncodedKeySpec(publicKey)));
        verifier.update(signedTlv);
        // Verifying with the public key from registration proves that Authenticate signed with the
        // key that Register created.
        assertTrue(verifier.verify(body.get(KsUafAuthenticatorKernel.TAG_SIGNATURE).get(0)));
        // The key id inside the signed data must match the one in the registration's KRD.
        assertArrayEquals(krd.get(KsUafAuthenticatorKernel.TAG_KEYID).get(0),
                fields(signedData).get(KsUafAuthenticatorKernel.TAG_KEYID).get(0));
    }

    @Test
    public void deregisterRemovesTheRegistrationSoAuthenticateIsDenied() {
        ASM asm = softwareAsm();
        // Register's reply is not checked here; the test only needs the registration to exist.
        run(asm, "{\"requestType\":\"Register\",\"authenticatorIndex\":0,"
                + "\"args\":{\"appID\":\"app\",\"username\":\"bob\",\"finalChallenge\":\"ZmM\"}}");
        // Deregister names the same appID that was used to register.
        JsonObject dereg = run(asm, "{\"requestType\":\"Deregister\",\"authenticatorIndex\":0,"
                + "\"args\":{\"appID\":\"app\",\"keyID\":\"\"}}");
        assertEquals(0, dereg.get("statusCode").getAsInt());

        JsonObject auth = run(asm, "{\"requestType\":\"Authenticate\",\"authenticatorIndex\":0,"
                + "\"args\":{\"appID\":\"app\",\"finalChallenge\":\"ZmM\"}}");
        // Status 2 with no responseData: with the registration removed, Authenticate is denied,
        // yet the reply still carries a non-empty exts array.
        assertEquals(2, auth.get("statusCode").getAsInt());
        assertNull(auth.get("responseData"));
        assertFalse(auth.getAsJsonArray("exts").isEmpty());
    }

    @Test
    public void anUnknownAuthenticatorIndexFailsTheRequest() {
        // softwareAsm adds only index 0, so index 3 matches no authenticator.
        JsonObject response = run(softwareAsm(), "{\"requestType\":\"Authenticate\",\"authenticatorIndex\":3,"
                + "\"args\":{\"appID\":\"app\",\"finalChallenge\":\"ZmM\"}}");
        // A missing authenticator gives status 1, unlike the 2 of a removed registration, and the
        // reply still includes exts.
        assertEquals(1, response.get("statusCode").getAsInt());
        assertNotNull(response.get("exts"));
    }
}
