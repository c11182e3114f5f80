/*
 * Returns a device identifier in three stages. A custom ID set through setCustomDeviceID wins,
 * then an ID cached in shared preferences, and otherwise a new ID is derived by hashing a
 * secure-settings value joined with the app's SHA-256 facet ID. The new ID is cached under the
 * same preferences file and key. The strings it needs, including the preferences file name and
 * key, the settings key, the digest algorithm and class and method names, are built at run time by
 * keyed character transforms or codec classes, and the Context methods are called reflectively.
 * Any failure, checked or unchecked, reaches the caller unchanged through sneakyRethrow.
 */
package com.dorrotro.android.client.appsdk.common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import com.dorrotro.android.client.utils.AppUtils;
import com.dorrotro.android.client.utils.Charsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.reflect.CharCursor;
import bootstrap.ClassRefCodec;
import app.reflect.CodecStep;
import bootstrap.KeyBase;
import bootstrap.KeyMask;
import bootstrap.KeyOffset;
import bootstrap.KeyPad;
import bootstrap.KeySalt;
import bootstrap.KeySeed;
import bootstrap.KeyShift;
import bootstrap.KeyedCodec;
import bootstrap.MemberCodec;
import bootstrap.MessageCodec;
import bootstrap.MethodNameCodec;
import bootstrap.TypeNameCodec;

/**
 * Retrieves and generates Device ID
 */
public class DeviceIDUtil {

    public final Context context;
    /**
     * Static and shared by every instance; while it is non-null it overrides the stored or
     * computed ID.
     */
    public static String customDeviceID;

    public DeviceIDUtil(Context context) {
        this.context = context;
    }

    /**
     * Passing null sends later getDeviceId calls back to the stored or computed ID.
     */
    public static void setCustomDeviceID(String customDeviceID) {
        DeviceIDUtil.customDeviceID = customDeviceID;
    }


    /**
     * Calculates DeviceID or returns custom DeviceID
     */
    public String getDeviceId() {
        try {
            String customID = DeviceIDUtil.customDeviceID;
            if (customID != null) {
                return customID;
            }
            Context context = this.context;

            // For each source character, CodecStep maps it to a number. A key-table entry, XORed
            // with this key plus the character index, is subtracted, and the result is re-encoded.
            // The resulting code points form the preferences file name, which is reused later when
            // storing the ID.
            short prefsFilenameKey = (short) (KeySeed.get() ^ 0x2f2a);
            // The code array is sized to the source length because each source character yields
            // exactly one code point.
            int[] prefsFilenameCodes = new int["".length()];
            CharCursor prefsFilenameCursor = new CharCursor("");
            int prefsFilenameLength = 0;
            while (prefsFilenameCursor.hasNext()) {
                int ch = prefsFilenameCursor.next();
                CodecStep step = CodecStep.of(ch);
                prefsFilenameCodes[prefsFilenameLength] = step.encode(step.decode(ch)
                        - (KeyedCodec.keyTable[prefsFilenameLength % KeyedCodec.keyTable.length] ^ prefsFilenameKey + prefsFilenameLength));
                prefsFilenameLength++;
            }
            String prefsFilename = new String(prefsFilenameCodes, 0, prefsFilenameLength);

            // obtain the preferences reflectively
            Class<?> prefsOwnerClass = Class.forName(TypeNameCodec.decodeClassName("",
                    (short) (KeyMask.get() ^ 0x864), (short) (KeyMask.get() ^ 0x7c12)));
            // The parameter list is a name-decoded class plus int; getMethod only finds public
            // methods, and the method is invoked on the supplied context with the file name and
            // mode 0.
            Class[] prefsParamTypes = {Class.forName(ClassRefCodec.decodeClassName("",
                    (short) (KeySeed.get() ^ 0x4047), (short) (KeySeed.get() ^ 0x61b2))), int.class};
            Object[] prefsArgs = {prefsFilename, 0};
            Method prefsMethod = prefsOwnerClass.getMethod(MethodNameCodec.decodeMethodName("",
                    (short) (KeySalt.get() ^ 0x6c63)), prefsParamTypes);
            Object prefsResult;
            try {
                prefsMethod.setAccessible(true);
                prefsResult = prefsMethod.invoke(context, prefsArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping InvocationTargetException rethrows the invoked method's own
                // exception, so callers see the real cause rather than the reflective wrapper.
                throw e.getCause();
            }
            SharedPreferences preferences = (SharedPreferences) prefsResult;

            short prefsKeyMask = (short) (KeyShift.get() ^ 0x2a5f);
            int[] prefsKeyCodes = new int["".length()];
            CharCursor prefsKeyCursor = new CharCursor("");
            int prefsKeyLength = 0;
            while (prefsKeyCursor.hasNext()) {
                int ch = prefsKeyCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Here the per-character offset is the mask plus the index, and it is added rather
                // than subtracted.
                prefsKeyCodes[prefsKeyLength] = step.encode(prefsKeyMask + prefsKeyLength + step.decode(ch));
                prefsKeyLength++;
            }
            String prefsKey = new String(prefsKeyCodes, 0, prefsKeyLength);
            String deviceID = preferences.getString(prefsKey, "");
            // A non-empty stored value skips hashing entirely, so once an ID has been written,
            // later calls return that ID.
            if (!deviceID.isEmpty()) {
                return deviceID;
            }

            // obtain the content resolver reflectively
            Class<?> resolverOwnerClass = Class.forName(KeyedCodec.decodeClassName("", (short) (KeySeed.get() ^ 0x994)));
            Class[] resolverParamTypes = new Class[0];
            Object[] resolverArgs = new Object[0];
            // Same reflective pattern as above but with no arguments; the result is cast to
            // ContentResolver.
            Method resolverMethod = resolverOwnerClass.getMethod(MemberCodec.decodeMethodName("",
                    (short) (KeyOffset.get() ^ 0x6d22), (short) (KeyOffset.get() ^ 0x45bb)), resolverParamTypes);
            Object resolverResult;
            try {
                resolverMethod.setAccessible(true);
                resolverResult = resolverMethod.invoke(context, resolverArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ContentResolver contentResolver = (ContentResolver) resolverResult;

            short secureKeyFirst = (short) (KeyBase.get() ^ 0xffffcc3e);
            short secureKeySecond = (short) (KeyBase.get() ^ 0xffffc8a5);
            int[] secureKeyCodes = new int["".length()];
            CharCursor secureKeyCursor = new CharCursor("");
            int secureKeyLength = 0;
            while (secureKeyCursor.hasNext()) {
                int ch = secureKeyCursor.next();
                CodecStep step = CodecStep.of(ch);
                // The offset here is the sum of both keys and the character index.
                secureKeyCodes[secureKeyLength] = step.encode(secureKeyFirst + secureKeyLength + step.decode(ch) + secureKeySecond);
                secureKeyLength++;
            }
            String secureSettingsKey = new String(secureKeyCodes, 0, secureKeyLength);
            // If the setting is absent, getString returns null and the concatenation below yields
            // the text "null" followed by the facet ID, so hashing still proceeds.
            String secureSettingValue = Settings.Secure.getString(contentResolver, secureSettingsKey);
            String seed = secureSettingValue + AppUtils.computeFacetID(context, null, AppUtils.Algorithm.SHA256);

            short algorithmKeyXor = (short) (KeyOffset.get() ^ 0x7141);
            short algorithmKeyStep = (short) (KeyOffset.get() ^ 0x5d1c);
            int[] algorithmCodes = new int["".length()];
            CharCursor algorithmCursor = new CharCursor("");
            int algorithmLength = 0;
            while (algorithmCursor.hasNext()) {
                int ch = algorithmCursor.next();
                CodecStep step = CodecStep.of(ch);
                // The offset is (index * step) ^ xor, because * binds tighter than ^; the result
                // is subtracted from each decoded character.
                algorithmCodes[algorithmLength] = step.encode(step.decode(ch) - (algorithmLength * algorithmKeyStep ^ algorithmKeyXor));
                algorithmLength++;
            }
            String digestAlgorithm = new String(algorithmCodes, 0, algorithmLength);
            MessageDigest messageDigest;
            try {
                // An unavailable algorithm becomes an IllegalStateException with a codec-built
                // message that wraps the original exception.
                messageDigest = MessageDigest.getInstance(digestAlgorithm);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(MessageCodec.decodeMessage("",
                        (short) (KeyPad.get() ^ 0x356a), (short) (KeyPad.get() ^ 0x355f)), e);
            }
            messageDigest.update(seed.getBytes(Charsets.utf8Charset));
            // Digest bytes become single-line, URL-safe Base64 without padding; for example, 32
            // digest bytes encode to 43 characters.
            deviceID = Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP|Base64.URL_SAFE|Base64.NO_PADDING);

            // obtain the preferences reflectively again to store the new ID
            Class<?> storeOwnerClass = Class.forName(MemberCodec.decodeClassName("",
                    (short) (KeyPad.get() ^ 0x507c), (short) (KeyPad.get() ^ 0x3f00)));
            Class[] storeParamTypes = new Class[2];
            short storeTypeKey = (short) (KeyPad.get() ^ 0x31a3);
            int[] storeTypeCodes = new int["".length()];
            CharCursor storeTypeCursor = new CharCursor("");
            int storeTypeLength = 0;
            while (storeTypeCursor.hasNext()) {
                int ch = storeTypeCursor.next();
                CodecStep step = CodecStep.of(ch);
                // The offset is twice the key plus the index; the resulting name is loaded as the
                // first parameter type of the store method.
                storeTypeCodes[storeTypeLength] = step.encode(storeTypeKey + storeTypeKey + storeTypeLength + step.decode(ch));
                storeTypeLength++;
            }
            storeParamTypes[0] = Class.forName(new String(storeTypeCodes, 0, storeTypeLength));
            storeParamTypes[1] = int.class;
            // Reuses prefsFilename and mode 0, so the new ID goes to the same file the lookup
            // above read from.
            Object[] storeArgs = {prefsFilename, 0};
            Method storeMethod = storeOwnerClass.getMethod(KeyedCodec.decodeMethodName("",
                    (short) (KeySeed.get() ^ 0x4dab)), storeParamTypes);
            Object storeResult;
            try {
                storeMethod.setAccessible(true);
                storeResult = storeMethod.invoke(context, storeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SharedPreferences) storeResult).edit().putString(prefsKey, deviceID).apply();
            // The ID was stored with apply(), which commits in the background, so it is returned
            // without waiting for the write.
            return deviceID;
        } catch (Throwable thrown) {
            // sneakyRethrow never returns normally; its return type only lets this be written as a
            // throw, so checked exceptions from reflection escape undeclared.
            throw sneakyRethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the original throwable propagates unchanged
        // even though the method declares only T.
        throw (T) thrown;
    }
}
