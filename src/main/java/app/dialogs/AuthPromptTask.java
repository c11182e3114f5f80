/*
 * Runnable that does one of two jobs chosen at construction: kind 0 builds and shows an Android
 * BiometricPrompt for a BiometricMatcher, and kind 1 passes a page tracker, an activity, a string
 * and a flag to b_2.a. Both constructors store their arguments in the same four loosely typed
 * fields, and run() and doBiometricAuth() cast them back according to kind. The prompt path reads
 * text, a cancel label and executors from the matcher's context, several of them by reflection
 * with class and method names built at runtime, and hands results to the BiometricAuthCallback.
 * Any Throwable from either path leaves run() unchanged through sneakyThrow.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.camera.camera2.internal.a_2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrotro.android.client.asm.authenticator.matcherparams.KSMatcherInParams;
import com.dorrotro.android.client.asm.authui.fps.BiometricMatcher;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;
import com.lanvotro.instrument.internal.b_2;
import com.pelvatix.homeapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Signature;
import java.util.List;
import java.util.concurrent.Executor;

import app.reflect.BiasTable;
import app.reflect.CharCodec;
import app.reflect.CharCursor;
import app.reflect.CipherTable;
import app.reflect.KeyDecoder;
import app.reflect.LabelDecoder;
import app.reflect.MaskTable;
import app.reflect.NonceTable;
import app.reflect.OffsetTable;
import app.reflect.PadTable;
import app.reflect.PairDecoder;
import app.reflect.ReflectBridge;
import app.reflect.SaltTable;
import app.reflect.SeedTable;
import app.reflect.ShiftTable;
import app.reflect.StringDecoder;
import app.reflect.TextDecoder;

/**
 * Runnable that either shows the biometric prompt for a matcher (kind 0)
 * or forwards an activity event to the Quantum Metric tracker (kind 1).
 */
public final class AuthPromptTask implements Runnable {
    /**
     * kind picks the branch in run(); the casts there and in doBiometricAuth() rely on each
     * constructor setting kind together with the matching field types.
     */
    public final int kind;
    public final Object host;
    public final Object target;
    public final Object params;
    public final boolean registration;

    /**
     * Creates a task that shows the biometric prompt.
     *
     * @param context      The matcher that owns the prompt.
     * @param cb           Callback for this authentication task.
     * @param registration Boolean value that indicates if we are registering or not.
     * @param inParams     The params for this task.
     */
    public AuthPromptTask(BiometricMatcher context, BiometricAuthCallback cb, boolean registration, IMatcher.MatcherInParams inParams) {
        this.kind = 0;
        this.target = context;
        this.host = cb;
        this.registration = registration;
        this.params = inParams;
    }

    /**
     * Kind 1 reuses the same fields: the tracker goes in target, the activity in host, the string
     * in params and the flag in registration, and run() passes them to b_2.a in that order.
     */
    public AuthPromptTask(b_2 pageTracker, Activity activity, String binInfo, boolean forceTelemetry) {
        this.kind = 1;
        this.target = pageTracker;
        this.host = activity;
        this.params = binInfo;
        this.registration = forceTelemetry;
    }

    /**
     * Builds the prompt step by step (title, description, negative button, optional confirmation
     * switch), then authenticates with cb as the callback; reflection and lookup failures
     * propagate as the original exception.
     */
    private void doBiometricAuth() throws Throwable {
        final BiometricMatcher ctx = (BiometricMatcher) this.target;
        final BiometricAuthCallback cb = (BiometricAuthCallback) this.host;
        final IMatcher.MatcherInParams matcherInParams = (IMatcher.MatcherInParams) this.params;

        // The timer is started before any step below that can throw and is kept on cb, so the
        // callback holds the handle.
        cb.timeoutTimer = new BiometricTimeoutTimer(cb).start();
        final Context context = ctx.context;
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(context);

        // Decode the config key of the prompt title
        short titleSeed = (short) (SeedTable.value() ^ 0x2d17);
        // Each character code becomes code - (seed + index) + shift; for example, with seed 5,
        // shift 2 and index 3, a code of 100 becomes 100 - 8 + 2 = 94.
        short titleShift = (short) (SeedTable.value() ^ 0x70f7);
        int[] titleKey = new int["".length()];
        CharCursor titleCursor = new CharCursor("");
        int titleLength = 0;
        while (titleCursor.hasNext()) {
            int ch = titleCursor.next();
            CharCodec codec = CharCodec.of(ch);
            titleKey[titleLength] = codec.fromCode(codec.toCode(ch) - (titleSeed + titleLength) + titleShift);
            titleLength++;
        }
        // The built key and a string resource id are both handed to UiConfig.getText under the
        // fingerprint view level.
        builder = builder.setTitle(UiConfig.getText(context, UIConfigTags.LEVELS_FINGERPRINT_VIEW,
                new String(titleKey, 0, titleLength), R.string.nnl_asm_native_fps_bm_title));

        // A matching extension may carry the description text, Base64 encoded
        String description = null;
        // Only the first extension with a matching id is used; its data is URL-safe Base64 without
        // padding or wrapping, and the bytes become text in the platform default charset.
        if (matcherInParams.getExtensions() != null) {
            for (IMatcher.Extension extension : matcherInParams.getExtensions()) {
                if (extension.id.equals(StringDecoder.decode("",
                        (short) (MaskTable.value() ^ 0x6244), (short) (MaskTable.value() ^ 0x1d84)))) {
                    description = new String(Base64.decode(extension.data,
                            Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
                    break;
                }
            }
        }
        // A null or empty description falls back in order: the registration prompt, then the
        // transaction prompt if transaction text exists, then the plain authentication prompt.
        if (description == null || description.isEmpty()) {
            if (registration) {
                description = UiConfig.getText(context, UIConfigTags.LEVELS_FIDO_VIEW,
                        TextDecoder.decode("",
                                (short) (SaltTable.value() ^ 0x385f), (short) (SaltTable.value() ^ 0x7fdd)),
                        R.string.nnl_asmsdk_uaf_reg_default_prompt);
            } else if (matcherInParams.getTransText() != null) {
                description = UiConfig.getText(context, UIConfigTags.LEVELS_METHODS_VIEW,
                        LabelDecoder.decode("",
                                (short) (ShiftTable.value() ^ 0x1f6), (short) (ShiftTable.value() ^ 0xa08)),
                        R.string.nnl_asmsdk_uaf_trans_default_prompt);
            } else {
                description = UiConfig.getText(context, UIConfigTags.LEVELS_METHODS_VIEW,
                        KeyDecoder.decodeKey("", (short) (OffsetTable.value() ^ 0x4eb3)),
                        R.string.nnl_asmsdk_uaf_auth_default_prompt);
            }
        }
        builder = builder.setDescription(description);

        // Look up the cancel label on the context by reflection
        Class<?> labelClass = Class.forName(CipherTable.decodeClass("",
                (short) (MaskTable.value() ^ 0x2405)));
        Class<?>[] labelTypes = {int.class};
        Object[] labelArgs = {R.string.nnl_asm_native_fps_cancel};
        // labelKey and labelStep feed the character loop below.
        short labelKey = (short) (PadTable.value() ^ 0xffffa8bf);
        short labelStep = (short) (PadTable.value() ^ 0xffffdd1c);
        int[] labelMethodName = new int["".length()];
        CharCursor labelCursor = new CharCursor("");
        int labelLength = 0;
        while (labelCursor.hasNext()) {
            int ch = labelCursor.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            labelMethodName[labelLength] = codec.fromCode(
                    (CipherTable.KEY[labelLength % CipherTable.KEY.length] ^ labelKey + labelKey + labelLength * labelStep) + code);
            labelLength++;
        }
        Method labelMethod = labelClass.getMethod(new String(labelMethodName, 0, labelLength), labelTypes);
        Object cancelLabel;
        try {
            labelMethod.setAccessible(true);
            // The method is called on the context with the cancel string resource id, and its
            // result is cast to String for the negative button.
            cancelLabel = labelMethod.invoke(context, labelArgs);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause surfaces the exception raised inside the invoked method instead
            // of the reflection wrapper; the method declares Throwable so this is allowed.
            throw e.getCause();
        }

        // Look up the executor for the negative button on the context by reflection
        Class<?> buttonExecutorClass = Class.forName(KeyDecoder.decodeClass("", (short) (OffsetTable.value() ^ 0x7200)));
        Method buttonExecutorMethod = buttonExecutorClass.getMethod(
                CipherTable.decodeMethod("", (short) (ShiftTable.value() ^ 0xdda)), new Class<?>[0]);
        Object buttonExecutor;
        try {
            buttonExecutorMethod.setAccessible(true);
            // A no-argument method on the context yields the Executor that runs the
            // negative-button listener.
            buttonExecutor = buttonExecutorMethod.invoke(context, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        builder = builder.setNegativeButton((String) cancelLabel, (Executor) buttonExecutor,
                new DialogClickListener(0, cb));

        // A matching JSON extension may turn off the confirmation step
        List<IMatcher.Extension> extensions = matcherInParams.getExtensions();
        // Only the first extension with the matching id is examined, and the loop stops there even
        // when its data is null.
        if (extensions != null && extensions.size() != 0) {
            for (IMatcher.Extension extension : extensions) {
                if (extension.id.equals(PairDecoder.decodeId("",
                        (short) (NonceTable.value() ^ 0x4936), (short) (NonceTable.value() ^ 0x5140)))) {
                    byte[] data = extension.data;
                    if (data != null) {
                        // getAsJsonObject throws if the data is valid JSON but not an object, and
                        // that exception leaves doBiometricAuth.
                        JsonObject json = JsonParser.parseString(new String(data)).getAsJsonObject();
                        short keyMask = (short) (SaltTable.value() ^ 0x687f);
                        int[] keyChars = new int["".length()];
                        CharCursor keyCursor = new CharCursor("");
                        int keyLength = 0;
                        while (keyCursor.hasNext()) {
                            int ch = keyCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // The mask is XORed with the index before adding the code; with mask 4
                            // and index 1 the offset is 5.
                            keyChars[keyLength] = codec.fromCode((keyMask ^ keyLength) + codec.toCode(ch));
                            keyLength++;
                        }
                        String key = new String(keyChars, 0, keyLength);
                        // Confirmation is turned off only when the key exists and is false; a
                        // missing key or a true value leaves the builder's default.
                        if (json.has(key) && !json.get(key).getAsBoolean()) {
                            builder.setConfirmationRequired(false);
                        }
                    }
                    break;
                }
            }
        }

        // The builder goes to a_2.p only when both conditions hold, and this happens before
        // build().
        if (Build.VERSION.SDK_INT >= 30 && ctx.isStrongBiometric()) {
            a_2.p(builder);
        }

        final BiometricPrompt prompt = builder.build();

        if (ctx.isStrongBiometric()) {
            // This branch casts the params to KSMatcherInParams, so a strong matcher must be given
            // that type or a ClassCastException follows.
            final Signature signature = ((KSMatcherInParams) matcherInParams).getSignatureObject();
            // Wrapping the signature in a CryptoObject binds it to this authentication.
            final BiometricPrompt.CryptoObject crypto = new BiometricPrompt.CryptoObject(signature);
            // Both branches use cb's cancellation signal, so cancelling through cb stops whichever
            // prompt is showing.
            final CancellationSignal signal = cb.cancellationSignal;
            Class<?> executorClass = Class.forName(ReflectBridge.decodeClass("",
                    (short) (ShiftTable.value() ^ 0x7a30)));
            Method executorMethod = executorClass.getMethod(ReflectBridge.decodeMethod("",
                    (short) (BiasTable.value() ^ 0xffffd2a5)), new Class<?>[0]);
            Object executor;
            try {
                executorMethod.setAccessible(true);
                executor = executorMethod.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            prompt.authenticate(
                    crypto,
                    signal,
                    (Executor) executor,
                    cb
            );
        } else {
            final CancellationSignal signal = cb.cancellationSignal;
            short classSeed = (short) (MaskTable.value() ^ 0x2bf9);
            short classShift = (short) (MaskTable.value() ^ 0x4d81);
            int[] className = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CharCodec codec = CharCodec.of(ch);
                // Unlike the title loop, the shift is subtracted here; with seed 5, shift 2 and
                // index 0, a code becomes code - 7.
                className[classLength] = codec.fromCode(codec.toCode(ch) - (classSeed + classLength) - classShift);
                classLength++;
            }
            Class<?> executorClass = Class.forName(new String(className, 0, classLength));
            Method executorMethod = executorClass.getMethod(PairDecoder.decodeMethod("",
                    (short) (PadTable.value() ^ 0xffff9ae1), (short) (PadTable.value() ^ 0xffffeec1)), new Class<?>[0]);
            Object executor;
            try {
                executorMethod.setAccessible(true);
                executor = executorMethod.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // The weak branch authenticates without a CryptoObject, so no signature is involved.
            prompt.authenticate(
                    signal,
                    (Executor) executor,
                    cb
            );
        }
    }

    @Override
    public void run() {
        try {
            // Only kind 0 takes the prompt path; every other kind value goes to the b_2.a call.
            switch (kind) {
                case 0:
                    doBiometricAuth();
                    break;
                default:
                    b_2.a(
                            (b_2) target,
                            (Activity) host,
                            (String) params,
                            registration
                    );
                    break;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only marks the path as ending,
            // so checked exceptions leave run() without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
