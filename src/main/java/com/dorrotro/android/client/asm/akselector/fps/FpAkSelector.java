/*
 * Decides, while being constructed, whether the fingerprint authenticator kernel can be set up on
 * this device, and calls the inherited init with KSUtils.AkMode.FP only if the chosen check
 * passes. FpAuthDescriptor.useBiometric picks the check. One path asks a BiometricManager,
 * obtained through a reflectively looked-up method on the context. The other asks the context's
 * PackageManager for a boolean feature result, also reached by reflection. Each failed check logs
 * a warning under a tag built at the start and returns early without calling init, and the class
 * also logs the outcome of permission requests.
 */
package com.dorrotro.android.client.asm.akselector.fps;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import androidx.camera.camera2.internal.a_2;

import com.dorrotro.android.client.asm.akselector.generic.GenericAKSelector;
import com.dorrotro.android.client.asm.authenticator.KSUtils;
import com.dorrotro.android.client.asm.descriptor.fps.FpAuthDescriptor;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorDescriptor;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.asm.sdk.ProtocolType;
import com.dorrotro.android.client.utils.Logger;

import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import codec.ArgumentTypeDecoder;
import codec.CharCodec;
import app.reflect.CharCursor;
import codec.ClassNameDecoder;
import codec.KeyTableDecoder;
import codec.MaskKey;
import codec.MessageDecoder;
import codec.MethodNameDecoder;
import codec.MixKey;
import codec.OffsetKey;
import codec.ParameterTypeDecoder;
import codec.SaltKey;
import codec.SeedKey;
import codec.ShiftKey;

/**
 * Selects the fingerprint authenticator kernel when the device is able to perform
 * fingerprint or biometric authentication.
 */
public class FpAkSelector extends GenericAKSelector implements OnRequestPermissionsResultCallback {

    /**
     * A caller can't tell from construction alone whether init ran, because every early return
     * leaves the constructor normally; reflection failures, by contrast, propagate as thrown
     * exceptions.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public FpAkSelector(final Context context, final ProtocolType protocolType, final IAuthenticatorDescriptor descriptor,
                        final IMatcher matcher, final IAuthenticatorDescriptor.AAIDInfo aaidInfo) throws Throwable {
        super();
        // The API level is read once here so the branch choosing how to query the BiometricManager
        // uses the same value.
        int sdkInt = Build.VERSION.SDK_INT;
        boolean useBiometric = FpAuthDescriptor.useBiometric(context);
        // The log tag is built character by character: each code from the cursor is shifted up by
        // tagKey XORed with its position, so position 2 adds tagKey ^ 2.
        short tagKey = (short) (SeedKey.key() ^ 0x83e);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int code = tagCursor.next();
            CharCodec codec = CharCodec.of(code);
            tagChars[tagLength] = codec.fromCode((tagKey ^ tagLength) + codec.toCode(code));
            tagLength++;
        }
        String akType = new String(tagChars, 0, tagLength);

        // Which probe runs depends only on useBiometric; the two branches never both run.
        if (useBiometric) {
            // check if supported
            short classKey = (short) (OffsetKey.key() ^ 0xffff9559);
            int[] classChars = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int code = classCursor.next();
                CharCodec codec = CharCodec.of(code);
                // This loop shifts the other way: it subtracts classKey XORed with the position
                // from each source code.
                classChars[classLength] = codec.fromCode(codec.toCode(code) - (classKey ^ classLength));
                classLength++;
            }
            // Class.forName throws if no class matches the built name, and the constructor's
            // throws Throwable lets that escape to the caller.
            Class<?> contextClass = Class.forName(new String(classChars, 0, classLength));
            Class[] parameterTypes = {Class.forName(ParameterTypeDecoder.decode("", (short) (MixKey.key() ^ 0x31e0)))};
            Object[] arguments = {BiometricManager.class};
            // The method is looked up by a decoded name with the single parameter type built
            // above, then invoked on the context with BiometricManager.class as its only argument.
            Method serviceGetter = contextClass.getMethod(MethodNameDecoder.decode("",
                    (short) (OffsetKey.key() ^ 0xffffac8a), (short) (OffsetKey.key() ^ 0xffffca50)), parameterTypes);
            Object mngr;
            try {
                serviceGetter.setAccessible(true);
                mngr = serviceGetter.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                // Rethrowing the cause gives callers the exception the invoked method raised
                // itself instead of the reflection wrapper.
                throw e.getCause();
            }
            // A null result passes through this cast unchanged, which is why it is tested next; a
            // non-BiometricManager result would throw ClassCastException here.
            BiometricManager manager = (BiometricManager) mngr;

            if (manager == null) {
                short messageKey = (short) (ShiftKey.key() ^ 0x51a9);
                short messageStep = (short) (ShiftKey.key() ^ 0x423c);
                int[] messageChars = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int code = messageCursor.next();
                    CharCodec codec = CharCodec.of(code);
                    // Java gives multiplication priority over XOR, so the shift is (position *
                    // messageStep) ^ messageKey, e.g. position 3 uses (3 * messageStep) ^
                    // messageKey.
                    messageChars[messageLength] = codec.fromCode((messageLength * messageStep ^ messageKey) + codec.toCode(code));
                    messageLength++;
                }
                Logger.w(akType, new String(messageChars, 0, messageLength));
                return;
            }

            int auth;
            // From API level R onward the status comes from a_2.d(manager); older levels use the
            // no-argument canAuthenticate().
            if (sdkInt >= Build.VERSION_CODES.R) {
                auth = a_2.d(manager);
            } else {
                auth = manager.canAuthenticate();
            }
            // The switch has no default, so any status other than the two error cases listed, for
            // example no enrolled biometrics, falls through to init just like success.
            switch (auth) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    break;

                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    Logger.w(akType, MessageDecoder.decode("", (short) (MixKey.key() ^ 0xc08)));
                    return;
                case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED: {
                    short messageKey = (short) (SeedKey.key() ^ 0x4c32);
                    int[] messageChars = new int["".length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int code = messageCursor.next();
                        CharCodec codec = CharCodec.of(code);
                        // Here each code is raised by messageKey plus its position.
                        messageChars[messageLength] = codec.fromCode(messageKey + messageLength + codec.toCode(code));
                        messageLength++;
                    }
                    Logger.w(akType, new String(messageChars, 0, messageLength));
                    return;
                }
            }

        } else {
            // Without biometric support the check instead goes through the context's package
            // manager, fetched by a no-argument method looked up on a decoded class.
            Class<?> contextClass = Class.forName(KeyTableDecoder.decode("", (short) (MaskKey.key() ^ 0x284)));
            Class[] noParameterTypes = new Class[0];
            Object[] noArguments = new Object[0];
            short nameKey = (short) (MixKey.key() ^ 0x6996);
            short nameOffset = (short) (MixKey.key() ^ 0x2ad5);
            int[] nameChars = new int["".length()];
            CharCursor nameCursor = new CharCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int code = nameCursor.next();
                CharCodec codec = CharCodec.of(code);
                // Each code has messageKey plus its position subtracted and nameOffset added back.
                nameChars[nameLength] = codec.fromCode(codec.toCode(code) - (nameKey + nameLength) + nameOffset);
                nameLength++;
            }
            Method packageManagerGetter = contextClass.getMethod(new String(nameChars, 0, nameLength), noParameterTypes);
            Object packageManagerObject;
            try {
                packageManagerGetter.setAccessible(true);
                packageManagerObject = packageManagerGetter.invoke(context, noArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The cast throws ClassCastException if the invoked getter returns anything other than
            // a PackageManager.
            PackageManager packageManager = (PackageManager) packageManagerObject;

            short featureKey = (short) (SaltKey.key() ^ 0x2bc2);
            short featureOffset = (short) (SaltKey.key() ^ 0x4bc3);
            int[] featureChars = new int["".length()];
            CharCursor featureCursor = new CharCursor("");
            int featureLength = 0;
            while (featureCursor.hasNext()) {
                int code = featureCursor.next();
                CharCodec codec = CharCodec.of(code);
                // Each code is raised by featureKey, featureOffset and its position; the result is
                // passed as the single argument to the feature check.
                featureChars[featureLength] = codec.fromCode(featureKey + featureLength + codec.toCode(code) + featureOffset);
                featureLength++;
            }
            String feature = new String(featureChars, 0, featureLength);

            // The check is a method on a decoded class, found by a decoded name and one decoded
            // parameter type, and invoked on the package manager with the feature string.
            Class<?> packageManagerClass = Class.forName(ClassNameDecoder.decode("",
                    (short) (OffsetKey.key() ^ 0xffffb5c8), (short) (OffsetKey.key() ^ 0xfffff824)));
            Class[] featureParameterTypes = {Class.forName(ArgumentTypeDecoder.decode("", (short) (OffsetKey.key() ^ 0xffffccbc),
                    (short) (OffsetKey.key() ^ 0xffffd420)))};
            Object[] featureArguments = {feature};
            short checkKey = (short) (SaltKey.key() ^ 0x1f5a);
            int[] checkChars = new int["".length()];
            CharCursor checkCursor = new CharCursor("");
            int checkLength = 0;
            while (checkCursor.hasNext()) {
                int code = checkCursor.next();
                CharCodec codec = CharCodec.of(code);
                // checkKey is added twice, so position 1 is shifted by 2 * checkKey + 1.
                checkChars[checkLength] = codec.fromCode(checkKey + checkKey + checkLength + codec.toCode(code));
                checkLength++;
            }
            Method featureCheck = packageManagerClass.getMethod(new String(checkChars, 0, checkLength), featureParameterTypes);
            Object hasFp;
            try {
                featureCheck.setAccessible(true);
                hasFp = featureCheck.invoke(packageManager, featureArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Unboxing throws NullPointerException if the invocation returned null, and the cast
            // throws ClassCastException for a non-Boolean result.
            if (!(Boolean) hasFp) {
                short messageKey = (short) (MaskKey.key() ^ 0x270e);
                int[] messageChars = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int code = messageCursor.next();
                    CharCodec codec = CharCodec.of(code);
                    // Each code is lowered by twice messageKey plus its position.
                    messageChars[messageLength] = codec.fromCode(codec.toCode(code) - (messageKey + messageKey + messageLength));
                    messageLength++;
                }
                Logger.w(akType, new String(messageChars, 0, messageLength));
                return;
            }
        }

        // Reached only when the chosen branch's check did not return early.
        init(context, protocolType, descriptor, matcher, KSUtils.AkMode.FP, aaidInfo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Only request code 0 with a first result of 0, which is
        // PackageManager.PERMISSION_GRANTED, takes the second branch; the length test keeps an
        // empty results array from being indexed. Both branches only log.
        if (requestCode != 0 || grantResults.length == 0 || grantResults[0] != 0) {
            Logger.d("", "");

        } else {
            Logger.d("", "");
        }
    }
}
