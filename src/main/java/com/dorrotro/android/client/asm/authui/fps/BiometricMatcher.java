/*
 * Implements a biometric matcher whose enroll and authenticate calls show a prompt and wait for
 * its outcome. runBiometric posts an AuthPromptTask to a Looper obtained from the context by
 * reflection, then blocks on a semaphore in an AuthState that is shared with the callback.
 * authenticate and register then copy that state's result and signature into KSMatcherOutParams.
 * isUserEnrolled picks a platform service by API level, and the two subclasses only decide whether
 * a strong or weak biometric is required.
 */
package com.dorrotro.android.client.asm.authui.fps;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dorrotro.android.client.asm.authenticator.matcherparams.KSMatcherInParams;
import com.dorrotro.android.client.asm.authenticator.matcherparams.KSMatcherOutParams;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.asm.sdk.ProtocolType;
import com.dorrotro.android.client.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;

import app.dialogs.AuthPromptTask;
import app.dialogs.AuthState;
import app.dialogs.BiometricAuthCallback;

import bootstrap.BaseMask;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.DualKeyDecoder;
import bootstrap.OffsetMask;
import bootstrap.PadMask;
import bootstrap.SaltMask;
import bootstrap.SeedMask;
import bootstrap.ShiftMask;
import bootstrap.StepMask;
import app.reflect.StringCodec;
import bootstrap.StringDecoder;
import bootstrap.TextDecoder;

@TargetApi(28)
public abstract class BiometricMatcher implements IMatcher {

    public final Context context;

    public BiometricMatcher(Context context, ProtocolType protocolType) {
        this.context = context;
    }

    public abstract boolean isStrongBiometric();

    // Shows the biometric prompt through the context's looper and blocks until it has finished.
    public final AuthState runBiometric(MatcherInParams matcherInParams, boolean isForEnroll) {
        try {
            // Without an activity there is nothing to show the prompt on, so the call fails with
            // an IllegalArgumentException before any state is created.
            if (!matcherInParams.getCallerActivityProxy().hasActivity()) {
                String message = StringCodec.decode("", (short) (BaseMask.value() ^ 0x476));
                throw new IllegalArgumentException(message);
            }

            AuthState authState = new AuthState();
            // The callback receives the same AuthState that this method later waits on and
            // returns.
            BiometricAuthCallback authenticationCallback = new BiometricAuthCallback(authState);

            // Gets a Looper from the context by reflection.
            short classKey = (short) (SeedMask.value() ^ 0xffffe25d);
            short classStep = (short) (SeedMask.value() ^ 0xffffc737);
            // Each character from the cursor is shifted by (index * classStep ^ classKey) through
            // its CodecStep, so the offset changes with position; the codes are then joined into a
            // class name.
            int[] classNameCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classNameLength = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CodecStep codec = CodecStep.of(ch);
                classNameCodes[classNameLength] = codec.fromValue((classNameLength * classStep ^ classKey) + codec.toValue(ch));
                classNameLength++;
            }
            Class<?> contextClass = Class.forName(new String(classNameCodes, 0, classNameLength));
            Class<?>[] parameterTypes = new Class<?>[0];
            Object[] arguments = new Object[0];
            // A method with no parameters is looked up on that class, with its name produced by
            // StringDecoder from a SaltMask-derived key.
            Method method = contextClass.getMethod(StringDecoder.decode("", (short) (SaltMask.value() ^ 0x638d)), parameterTypes);
            Object invokeResult;
            try {
                method.setAccessible(true);
                invokeResult = method.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                // The reflective wrapper is stripped so the caller sees the exception the invoked
                // method actually threw.
                throw e.getCause();
            }
            // The invoked method's result must be a Looper; anything else raises a
            // ClassCastException, which the outer catch rethrows.
            Looper looper = (Looper) invokeResult;

            // The prompt task is posted rather than run directly, so it executes on that looper's
            // thread while this thread waits.
            new Handler(looper).post(new AuthPromptTask(this, authenticationCallback, isForEnroll, matcherInParams));
            try {
                authState.semaphore.acquire();
                return authState;
            } catch (InterruptedException e) {
                // On interruption the pending biometric operation is cancelled through the
                // callback's signal before the error is raised.
                authenticationCallback.cancellationSignal.cancel();
                String message = TextDecoder.decode("", (short) (SeedMask.value() ^ 0xffff96c4));
                throw new IllegalStateException(message, e);
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked reflection exceptions, leaves this method
            // unchanged through rethrow.
            throw rethrow(thrown);
        }
    }


    @Override
    public MatcherOutParams authenticate(MatcherInParams matcherInParams) {
        // Null input is rejected before any prompt is shown.
        if (matcherInParams == null)
        {
            throw new InvalidParameterException("");
        }

        AuthState authState = runBiometric(matcherInParams, false);

        // Only the signature and result are copied, so the out params carry a null user ID and
        // null extensions.
        KSMatcherOutParams authOutParams = new KSMatcherOutParams.KSMatcherOutParamsBuilder()
        .setAuthSignature(authState.signature)
        .setMatchResult(authState.result)
        .createKSMatcherOutParams(context);

        return authOutParams;

    }

    @Override
    public MatcherSettingsOutParams settings(MatcherSettingsInParams settingsParams) {
        // Settings are not handled; every call reports ERRORAUTH.
        return new MatcherSettingsOutParams(RESULT.ERRORAUTH);
    }

    @Override
    public void cancel() {

    }

    @Override
    public EnrollState isUserEnrolled() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {

//      Next code should be executed
//      - BiometricManager.canAuthenticate()
//      - FingerprintManager.isHardwareDetected() + FingerprintManager.hasEnrolledFingerprints()

        try {
            // Above API 29 the authenticator-type overload of canAuthenticate is used, with the
            // strength chosen by the subclass.
            if (Build.VERSION.SDK_INT > 29) {

                int biometricType;
                if (isStrongBiometric()) {
                    biometricType = BiometricManager.Authenticators.BIOMETRIC_STRONG;
                } else {
                    biometricType = BiometricManager.Authenticators.BIOMETRIC_WEAK;
                }

                short classKey = (short) (OffsetMask.value() ^ 0x4e46);
                short classShift = (short) (OffsetMask.value() ^ 0x40ca);
                int[] classNameCodes = new int["".length()];
                CharCursor classCursor = new CharCursor("");
                int classNameLength = 0;
                while (classCursor.hasNext()) {
                    int ch = classCursor.next();
                    CodecStep codec = CodecStep.of(ch);
                    // Each character code is reduced by (classKey + index) and then raised by
                    // classShift to form the class name.
                    classNameCodes[classNameLength] = codec.fromValue(codec.toValue(ch) - (classKey + classNameLength) + classShift);
                    classNameLength++;
                }
                Class<?> contextClass = Class.forName(new String(classNameCodes, 0, classNameLength));
                Class<?>[] parameterTypes = new Class<?>[1];
                short paramKey = (short) (StepMask.value() ^ 0x7752);
                short paramShift = (short) (StepMask.value() ^ 0x65b7);
                int[] paramTypeCodes = new int["".length()];
                CharCursor paramCursor = new CharCursor("");
                int paramTypeLength = 0;
                while (paramCursor.hasNext()) {
                    int ch = paramCursor.next();
                    CodecStep codec = CodecStep.of(ch);
                    // The parameter type name is built by adding paramKey, paramShift and the
                    // index to each code.
                    paramTypeCodes[paramTypeLength] = codec.fromValue(paramKey + paramTypeLength + codec.toValue(ch) + paramShift);
                    paramTypeLength++;
                }
                parameterTypes[0] = Class.forName(new String(paramTypeCodes, 0, paramTypeLength));
                // BiometricManager.class is the single argument, and the invoke result is cast to
                // BiometricManager below.
                Object[] arguments = {BiometricManager.class};
                short methodKey = (short) (OffsetMask.value() ^ 0x6b89);
                short methodStep = (short) (OffsetMask.value() ^ 0x1c9e);
                int[] methodNameCodes = new int["".length()];
                CharCursor methodCursor = new CharCursor("");
                int methodNameLength = 0;
                while (methodCursor.hasNext()) {
                    int ch = methodCursor.next();
                    CodecStep codec = CodecStep.of(ch);
                    // The method name is built by subtracting (index * methodStep ^ methodKey)
                    // from each code.
                    methodNameCodes[methodNameLength] = codec.fromValue(codec.toValue(ch) - (methodNameLength * methodStep ^ methodKey));
                    methodNameLength++;
                }
                Method method = contextClass.getMethod(new String(methodNameCodes, 0, methodNameLength), parameterTypes);
                Object service;
                try {
                    method.setAccessible(true);
                    service = method.invoke(context, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                BiometricManager biometricManager = (BiometricManager) service;
                int canAuthenticateErrorId = biometricManager.canAuthenticate(biometricType);

                // Any code other than BIOMETRIC_SUCCESS, such as missing hardware or no enrolled
                // biometric, is reported as NOT_ENROLLED.
                if (canAuthenticateErrorId == BiometricManager.BIOMETRIC_SUCCESS)
                    return EnrollState.ENROLLED;
                else
                    return EnrollState.NOT_ENROLLED;
            }
            // API 29 follows the same lookup but calls the no-argument canAuthenticate, so the
            // strong or weak choice is not passed on.
            if (Build.VERSION.SDK_INT == 29) {

                // Here the class name comes from DualKeyDecoder with two keys derived from
                // BaseMask.
                Class<?> contextClass = Class.forName(DualKeyDecoder.decode("",
                        (short) (BaseMask.value() ^ 0x77d5), (short) (BaseMask.value() ^ 0x6509)));
                Class<?>[] parameterTypes = new Class<?>[1];
                short paramKey = (short) (SaltMask.value() ^ 0x21a3);
                int[] paramTypeCodes = new int["".length()];
                CharCursor paramCursor = new CharCursor("");
                int paramTypeLength = 0;
                while (paramCursor.hasNext()) {
                    int ch = paramCursor.next();
                    CodecStep codec = CodecStep.of(ch);
                    // The offset is twice paramKey plus the index.
                    paramTypeCodes[paramTypeLength] = codec.fromValue(paramKey + paramKey + paramTypeLength + codec.toValue(ch));
                    paramTypeLength++;
                }
                parameterTypes[0] = Class.forName(new String(paramTypeCodes, 0, paramTypeLength));
                Object[] arguments = {BiometricManager.class};
                short methodKey = (short) (BaseMask.value() ^ 0x4f65);
                int[] methodNameCodes = new int["".length()];
                CharCursor methodCursor = new CharCursor("");
                int methodNameLength = 0;
                while (methodCursor.hasNext()) {
                    int ch = methodCursor.next();
                    CodecStep codec = CodecStep.of(ch);
                    methodNameCodes[methodNameLength] = codec.fromValue(codec.toValue(ch) - (methodKey + methodKey + methodNameLength));
                    methodNameLength++;
                }
                Method method = contextClass.getMethod(new String(methodNameCodes, 0, methodNameLength), parameterTypes);
                Object service;
                try {
                    method.setAccessible(true);
                    service = method.invoke(context, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                BiometricManager biometricManager = (BiometricManager) service;
                int canAuthenticateErrorId = biometricManager.canAuthenticate();

                if (canAuthenticateErrorId == BiometricManager.BIOMETRIC_SUCCESS)
                    return EnrollState.ENROLLED;
                else
                    return EnrollState.NOT_ENROLLED;
            }

            // Below API 29 only a strong matcher checks anything, and it checks through
            // FingerprintManager.
            if(isStrongBiometric()){
                short classKey = (short) (ShiftMask.value() ^ 0x12ae);
                short classStep = (short) (ShiftMask.value() ^ 0x244b);
                int[] classNameCodes = new int["".length()];
                CharCursor classCursor = new CharCursor("");
                int classNameLength = 0;
                while (classCursor.hasNext()) {
                    int ch = classCursor.next();
                    CodecStep codec = CodecStep.of(ch);
                    int value = codec.toValue(ch);
                    // The offset cycles through StringCodec.keys by index, XORed with (2 *
                    // classKey + index * classStep), and is added to each code.
                    classNameCodes[classNameLength] = codec.fromValue((StringCodec.keys[classNameLength % StringCodec.keys.length] ^ classKey + classKey + classNameLength * classStep) + value);
                    classNameLength++;
                }
                Class<?> contextClass = Class.forName(new String(classNameCodes, 0, classNameLength));
                Class<?>[] parameterTypes = new Class<?>[1];
                short paramKey = (short) (PadMask.value() ^ 0x2ca8);
                int[] paramTypeCodes = new int["".length()];
                CharCursor paramCursor = new CharCursor("");
                int paramTypeLength = 0;
                while (paramCursor.hasNext()) {
                    int ch = paramCursor.next();
                    CodecStep codec = CodecStep.of(ch);
                    paramTypeCodes[paramTypeLength] = codec.fromValue(paramKey + paramKey + paramKey + paramTypeLength + codec.toValue(ch));
                    paramTypeLength++;
                }
                parameterTypes[0] = Class.forName(new String(paramTypeCodes, 0, paramTypeLength));
                // FingerprintManager.class is passed, and the invoke result is cast to
                // FingerprintManager below.
                Object[] arguments = {FingerprintManager.class};
                short methodKey = (short) (SeedMask.value() ^ 0xffff9a3b);
                int[] methodNameCodes = new int["".length()];
                CharCursor methodCursor = new CharCursor("");
                int methodNameLength = 0;
                while (methodCursor.hasNext()) {
                    int ch = methodCursor.next();
                    CodecStep codec = CodecStep.of(ch);
                    methodNameCodes[methodNameLength] = codec.fromValue(codec.toValue(ch) - (methodKey + methodKey + methodKey + methodNameLength));
                    methodNameLength++;
                }
                Method method = contextClass.getMethod(new String(methodNameCodes, 0, methodNameLength), parameterTypes);
                Object service;
                try {
                    method.setAccessible(true);
                    service = method.invoke(context, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                FingerprintManager fpManager = (FingerprintManager) service;

                boolean hasHardware = fpManager.isHardwareDetected();

                // Both detected hardware and at least one enrolled fingerprint are required for
                // ENROLLED.
                if (hasHardware && fpManager.hasEnrolledFingerprints()) {
                    return EnrollState.ENROLLED;
                } else {
                    return EnrollState.NOT_ENROLLED;
                }

            }
            else {
                // A weak matcher below API 29 reports ENROLLED without querying any service.
                return EnrollState.ENROLLED;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public MatcherDefinedParamsClassList getMatcherDefinedParamsClassList() {
        // Declares the parameter classes this matcher exchanges, including the KS in and out
        // params used above.
        return new MatcherDefinedParamsClassList(
                KSMatcherInParams.class,
                KSMatcherOutParams.class,
                MatcherSettingsInParams.class,
                MatcherSettingsOutParams.class);
    }

    @Override
    public boolean isUserIDValid(byte[] userID)
    {
        // Every user ID is accepted, including null.
        return true;
    }

    @Override
    public MatcherOutParams register(MatcherInParams matcherInParams) {

        Logger.i("", "");
        if (matcherInParams == null)
        {
            throw new InvalidParameterException("");
        }
        // Same flow as authenticate, but the task is told this is an enrollment.
        AuthState authState = runBiometric(matcherInParams, true);
        KSMatcherOutParams authOutParams = new KSMatcherOutParams.KSMatcherOutParamsBuilder()
                .setAuthSignature(authState.signature)
                .setMatchResult(authState.result)
                .createKSMatcherOutParams(context);
        return authOutParams;
    }

    // Rethrows any throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked throwable passes without wrapping; the
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
        // the branch end.
        throw (T) thrown;
    }

    /**
     * Requires a strong biometric: BIOMETRIC_STRONG on API 30 and above, and the fingerprint check
     * below API 29.
     */
    public static class StrongMatcher extends BiometricMatcher {

        public StrongMatcher(Context context, ProtocolType protocolType) {
            super(context, protocolType);
        }

        @Override
        public boolean isStrongBiometric() {
            return true;
        }
    }

    /**
     * Accepts a weak biometric: BIOMETRIC_WEAK on API 30 and above, and no check at all below API
     * 29.
     */
    public static class WeakMatcher extends BiometricMatcher {

        public WeakMatcher(Context context, ProtocolType protocolType) {
            super(context, protocolType);
        }

        @Override
        public boolean isStrongBiometric() {
            return false;
        }
    }

}
