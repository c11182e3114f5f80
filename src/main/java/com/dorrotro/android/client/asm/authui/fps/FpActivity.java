/*
 * Runs one fingerprint step of a register or authenticate flow: onCreate reads the launch extras
 * and the incoming callback data, then startFingerprintAuth shows a FingerprintDialogFragment
 * bound to the caller's Signature with a prompt chosen by action and extras. The activity always
 * ends through finishWithResult, which hands an AuthResultHolder back via ActivityInOutParams and
 * finishes. Back press, the inactivity timeout, lockout and the keyguard checks in onPause and
 * onResume each end the flow with a distinct result code. The fields set in onCreate (action,
 * signature, texts, showWhenLocked) are read later by startFingerprintAuth and the lifecycle
 * callbacks, so onCreate must run first.
 */
package com.dorrotro.android.client.asm.authui.fps;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialogs.AuthResultHolder;
import app.dialogs.FingerprintDialogFragment;
import app.dialogs.FingerprintMatcherCallback;

import bootstrap.BiasSource;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import bootstrap.MaskSource;
import bootstrap.MixedKeyDecoder;
import bootstrap.OffsetSource;
import bootstrap.PadSource;
import bootstrap.PairKeyDecoder;
import bootstrap.SaltSource;
import bootstrap.SeedSource;
import bootstrap.ShiftDecoder;
import bootstrap.ShiftSource;
import bootstrap.SingleKeyDecoder;
import app.reflect.StringCodec;
import bootstrap.TableDecoder;
import bootstrap.TweakSource;

import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.utils.ActivityInOutParams;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.ITimeoutListener;
import com.dorrotro.android.client.utils.InactivityTimer;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.ShowWhenLocked;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;
import com.pelvatix.homeapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Signature;

/**
 * Implements ITimeoutListener so the InactivityTimer created in onCreate has a callback,
 * onTimeOut, that ends the flow.
 */
public class FpActivity extends FragmentActivity implements ITimeoutListener {
    /**
     * The ordinal order matters: onCreate indexes values() with the integer "FPS_ACTION" extra, so
     * REGISTER is 0 and AUTHENTICATE is 1.
     */
    public enum FPS_ACTION {
        REGISTER,
        AUTHENTICATE,

        /**
         * Sentinel meaning no action; it is also the default when the extra is missing, and
         * onCreate then stops before any dialog is shown.
         */
        ACTION_MAX
    }

    /**
     * Chosen in onCreate; it selects the registration prompt in startFingerprintAuth and is never
     * changed afterwards in this class.
     */
    public FPS_ACTION action;
    /**
     * Taken from the incoming FingerprintMatcherCallback and wrapped into the dialog's
     * CryptoObject, so a successful match returns this same signing object to the caller.
     */
    public Signature signature;

    /**
     * Non-null only when the launching intent carries "TRANS_TEXT"; it switches the prompt to the
     * transaction variant unless an explicit prompt was supplied.
     */
    public String transactionText = null;
    /**
     * Started in onResume and stopped in onPause, so the timeout counts only while the activity is
     * in the foreground.
     */
    public InactivityTimer inactivityTimer;
    /**
     * Set true once the window attaches and never reset here, so after that point a pause without
     * showWhenLocked ends the flow.
     */
    public boolean activityVisible = false;
    /**
     * Copied onto the dialog only in the plain authentication branch; register and transaction
     * prompts never get it.
     */
    public String fallbackText = null;
    /**
     * A non-empty value overrides every configured prompt; an empty string is treated like null.
     */
    public String promptText = null;
    /**
     * Suppresses the keyguard checks in onPause and loosens the one in onResume, so the activity
     * can run over the lock screen.
     */
    public boolean showWhenLocked = false;

    /**
     * Shows the fingerprint dialog with the prompt text for the current action.
     */
    public final void startFingerprintAuth() {
        // Any Throwable raised below, including the unwrapped cause of a reflective call, leaves
        // the method unchecked through sneakyThrow.
        try {
            // Strings below are stored encoded and decoded at runtime
            short tagKey = (short) (SeedSource.value() ^ 0x2e1d);
            short tagOffset = (short) (SeedSource.value() ^ 0x167e);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                // Each code point is mapped by its CodecStep to a value, shifted by a key that
                // grows with the position, and mapped back; tagLength serves as both the write
                // index and the final length.
                tagCodes[tagLength] = step.fromValue(step.toValue(codePoint) - (tagKey + tagLength) - tagOffset);
                tagLength++;
            }
            String tag = new String(tagCodes, 0, tagLength);
            short messageKey = (short) (SaltSource.value() ^ 0x3828);
            short messageFactor = (short) (SaltSource.value() ^ 0x7a7c);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int codePoint = messageCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                // Same pattern as the tag, but the per-position adjustment is position times
                // factor XOR key, added rather than subtracted.
                messageCodes[messageLength] = step.fromValue((messageLength * messageFactor ^ messageKey) + step.toValue(codePoint));
                messageLength++;
            }
            Logger.d(tag, new String(messageCodes, 0, messageLength));
            FragmentManager fragmentManager = getSupportFragmentManager();
            String dialogTag = SingleKeyDecoder.decode("", (short) (MaskSource.value() ^ 0x6a86));
            // Looking the fragment up by tag first reuses a dialog that already exists, for
            // example after a permission result calls this method again, instead of stacking a
            // second one.
            FingerprintDialogFragment fingerprintDialog = (FingerprintDialogFragment) fragmentManager.findFragmentByTag(dialogTag);
            if (fingerprintDialog == null) {
                fingerprintDialog = new FingerprintDialogFragment();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(fingerprintDialog, dialogTag);
                // commit() schedules the add asynchronously, but the fields set below go straight
                // onto the fragment object, so they are in place whenever it attaches.
                fragmentTransaction.commit();
            }

            // Always replaced, even on a reused dialog, so the dialog signs with the current
            // signature.
            fingerprintDialog.cryptoObject = new FingerprintManager.CryptoObject(signature);

            // Prompt precedence: explicit prompt text first, then the register prompt, then the
            // transaction prompt when transactionText is set, otherwise the default authentication
            // prompt.
            if (promptText != null && !promptText.isEmpty()) {
                fingerprintDialog.promptText = promptText;
            } else if (FPS_ACTION.REGISTER.equals(action)) {
                short classKey = (short) (MaskSource.value() ^ 0x5939);
                int[] classCodes = new int["".length()];
                CharCursor classCursor = new CharCursor("");
                int classLength = 0;
                while (classCursor.hasNext()) {
                    int codePoint = classCursor.next();
                    CodecStep step = CodecStep.forCodePoint(codePoint);
                    classCodes[classLength] = step.fromValue(classKey + classLength + step.toValue(codePoint));
                    classLength++;
                }
                Class<?> cls = Class.forName(new String(classCodes, 0, classLength));
                short methodKey = (short) (MaskSource.value() ^ 0x32ab);
                int[] methodCodes = new int["".length()];
                CharCursor methodCursor = new CharCursor("");
                int methodLength = 0;
                while (methodCursor.hasNext()) {
                    int codePoint = methodCursor.next();
                    CodecStep step = CodecStep.forCodePoint(codePoint);
                    methodCodes[methodLength] = step.fromValue(step.toValue(codePoint) - (methodKey + methodLength));
                    methodLength++;
                }
                Method method = cls.getMethod(new String(methodCodes, 0, methodLength), new Class[0]);
                Object context;
                try {
                    method.setAccessible(true);
                    // The method is resolved with no parameters and invoked on this activity; its
                    // result is cast to Context below and used only to read UI configuration.
                    context = method.invoke(this, new Object[0]);
                } catch (InvocationTargetException e) {
                    // Unwrapping the InvocationTargetException lets the real cause reach the outer
                    // catch instead of the reflection wrapper.
                    throw e.getCause();
                }
                short configKey = (short) (ShiftSource.value() ^ 0xffffd37a);
                short configOffset = (short) (ShiftSource.value() ^ 0xffff8136);
                int[] configCodes = new int["".length()];
                CharCursor configCursor = new CharCursor("");
                int configLength = 0;
                while (configCursor.hasNext()) {
                    int codePoint = configCursor.next();
                    CodecStep step = CodecStep.forCodePoint(codePoint);
                    configCodes[configLength] = step.fromValue(step.toValue(codePoint) - (configKey + configLength) + configOffset);
                    configLength++;
                }
                // UiConfig.getText falls back to the registration string resource when the
                // configured entry yields nothing.
                fingerprintDialog.promptText = UiConfig.getText((Context) context, UIConfigTags.LEVELS_FIDO_VIEW, new String(configCodes, 0, configLength), R.string.nnl_asmsdk_uaf_reg_default_prompt);

            } else if (transactionText != null) {
                // Same reflective lookup as the register branch: a class resolved by name, then a
                // no-argument method on it called on this activity.
                Class<?> cls = Class.forName(PairKeyDecoder.decode("", (short) (ShiftSource.value() ^ 0xfffff70f), (short) (ShiftSource.value() ^ 0xffffb7a1)));
                short methodKey = (short) (SaltSource.value() ^ 0x33cf);
                short methodFactor = (short) (SaltSource.value() ^ 0x3133);
                int[] methodCodes = new int["".length()];
                CharCursor methodCursor = new CharCursor("");
                int methodLength = 0;
                while (methodCursor.hasNext()) {
                    int codePoint = methodCursor.next();
                    CodecStep step = CodecStep.forCodePoint(codePoint);
                    methodCodes[methodLength] = step.fromValue(step.toValue(codePoint) - (methodLength * methodFactor ^ methodKey));
                    methodLength++;
                }
                Method method = cls.getMethod(new String(methodCodes, 0, methodLength), new Class[0]);
                Object context;
                try {
                    method.setAccessible(true);
                    context = method.invoke(this, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                short configKey = (short) (SaltSource.value() ^ 0x10ca);
                short configFactor = (short) (SaltSource.value() ^ 0x3fd1);
                int[] configCodes = new int["".length()];
                CharCursor configCursor = new CharCursor("");
                int configLength = 0;
                while (configCursor.hasNext()) {
                    int codePoint = configCursor.next();
                    CodecStep step = CodecStep.forCodePoint(codePoint);
                    // Here each position also mixes in an entry of TableDecoder.table, cycling
                    // with configLength modulo the table length, before the value is subtracted.
                    configCodes[configLength] = step.fromValue(step.toValue(codePoint) - (TableDecoder.table[configLength % TableDecoder.table.length] ^ configLength * configFactor + configKey));
                    configLength++;
                }
                // Transaction prompts read from LEVELS_METHODS_VIEW with their own default
                // resource, whereas registration reads from LEVELS_FIDO_VIEW.
                fingerprintDialog.promptText = UiConfig.getText((Context) context, UIConfigTags.LEVELS_METHODS_VIEW, new String(configCodes, 0, configLength), R.string.nnl_asmsdk_uaf_trans_default_prompt);

            }
            else {
                Class<?> cls = Class.forName(ShiftDecoder.decode("", (short) (OffsetSource.value() ^ 0x5272)));
                Method method = cls.getMethod(TableDecoder.decode("", (short) (SeedSource.value() ^ 0x27d1)), new Class[0]);
                Object context;
                try {
                    method.setAccessible(true);
                    context = method.invoke(this, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                short configKey = (short) (SaltSource.value() ^ 0x5809);
                short configFactor = (short) (SaltSource.value() ^ 0x2e4a);
                int[] configCodes = new int["".length()];
                CharCursor configCursor = new CharCursor("");
                int configLength = 0;
                while (configCursor.hasNext()) {
                    int codePoint = configCursor.next();
                    CodecStep step = CodecStep.forCodePoint(codePoint);
                    int value = step.toValue(codePoint);
                    configCodes[configLength] = step.fromValue((TableDecoder.table[configLength % TableDecoder.table.length] ^ configKey + configKey + configLength * configFactor) + value);
                    configLength++;
                }
                fingerprintDialog.promptText = UiConfig.getText((Context) context, UIConfigTags.LEVELS_METHODS_VIEW, new String(configCodes, 0, configLength), R.string.nnl_asmsdk_uaf_auth_default_prompt);
                // The fallback text is passed only when onCreate found it in the intent; otherwise
                // the dialog keeps its own default.
                if (fallbackText != null) {
                    fingerprintDialog.fallbackText = fallbackText;
                }

            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Single exit point of the activity: builds the holder, publishes it through
     * ActivityInOutParams and calls finish().
     */
    public final void finishWithResult(IMatcher.RESULT result, FingerprintManager.AuthenticationResult authResult) {
        AuthResultHolder authResultHolder = new AuthResultHolder();
        authResultHolder.result = result;
        if (result == IMatcher.RESULT.SUCCESS) {
            // A success without a crypto object is unusable to the caller, so it is downgraded:
            // SUCCESS with a null authResult reports ERRORAUTH and a null cryptoObject.
            if (authResult != null && authResult.getCryptoObject() != null) {
                authResultHolder.cryptoObject = authResult.getCryptoObject();
            } else {
                // For non-success results the holder's cryptoObject is left untouched, so only a
                // verified success ever carries one.
                authResultHolder.result = IMatcher.RESULT.ERRORAUTH;
                authResultHolder.cryptoObject = null;
            }
        }
        // The result must be set before finish(), otherwise the caller would see no outcome.
        ActivityInOutParams.setResult(this, authResultHolder);
        finish();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.i("FpActivity", "onAttachedToWindow");
        // Read by onPause to decide whether a pause should end the flow.
        activityVisible = true;
    }

    @Override
    public final void onBackPressed() {
        Logger.v("FpActivity", "onBackPressed");
        // Back press never falls through to super; it reports CANCEL and finishes via
        // finishWithResult.
        finishWithResult(IMatcher.RESULT.CANCEL, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The timeout comes from AppSDKConfig as an integer; the timer is only created here and is
        // started later in onResume.
        inactivityTimer = new InactivityTimer(this, AppSDKConfig.getInstance(this).get(AppSDKConfig.Key.inactivityTimeout).getAsInt());

        fallbackText = getIntent().getStringExtra("KEY_FALLBACK_TEXT");
        promptText = getIntent().getStringExtra("KEY_PROMPT_TEXT");
        // Locked-screen display is enabled only when requested, and the flag is remembered for the
        // keyguard checks in onPause and onResume.
        if (getIntent().getBooleanExtra("KEY_SHOW_WHEN_LOCKED", false)) {
            showWhenLocked = true;
            ShowWhenLocked.enable(this);
        }

        setContentView(R.layout.nnl_asm_native_fps_activity_main);

        final Intent intent = getIntent();
        // When ActivityInOutParams rejects this launch, onCreate returns before reading any
        // action, so no dialog is shown.
        if (!ActivityInOutParams.onActivityCreate(this)) {
            return;
        }

        // A missing extra defaults to ACTION_MAX's ordinal, which the next check treats as nothing
        // to do.
        action = FPS_ACTION.values()[intent.getIntExtra("FPS_ACTION", FPS_ACTION.ACTION_MAX.ordinal())];
        if (FPS_ACTION.ACTION_MAX.equals(action)) {
            return;
        }

        transactionText = intent.getStringExtra("TRANS_TEXT");

        if (transactionText != null) {
            Logger.d("FpActivity", "Transaction Text: " + transactionText);
        }

        Logger.d("FpActivity", "Starting Identify and Sign Action");

        // The incoming data must be a FingerprintMatcherCallback; it supplies both the signature
        // and the lockout flag.
        FingerprintMatcherCallback matchCallback = (FingerprintMatcherCallback) ActivityInOutParams.getIncomingData(this);
        signature = matchCallback.signature;
        // Without a signature there is nothing to bind the dialog to, so onCreate returns without
        // showing one.
        if (signature == null) {
            Logger.e("FpActivity", "Signature crypto object is null");
            return;
        }
        // Lockout is checked before the dialog is shown, so a locked-out user gets USER_LOCKOUT
        // immediately.
        if (matchCallback.lockedOut) {
            Logger.e("FpActivity", "FPMatcher.UserLockout");
            finishWithResult(IMatcher.RESULT.USER_LOCKOUT, null);
            return;
        }

        startFingerprintAuth();
    }

    @Override
    public final void onPause() {
        try {
            // Strings below are stored encoded and decoded at runtime
            short tagKey = (short) (OffsetSource.value() ^ 0x2923);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                // The key is added three times plus the position to each value before it is mapped
                // back.
                tagCodes[tagLength] = step.fromValue(tagKey + tagKey + tagKey + tagLength + step.toValue(codePoint));
                tagLength++;
            }
            String tag = new String(tagCodes, 0, tagLength);
            short messageKey = (short) (ShiftSource.value() ^ 0xffff9a07);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int codePoint = messageCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                messageCodes[messageLength] = step.fromValue(step.toValue(codePoint) - (messageKey + messageKey + messageKey + messageLength));
                messageLength++;
            }
            Logger.v(tag, new String(messageCodes, 0, messageLength));
            // super.onPause runs after the log and before the timer stops; every later step may
            // finish the activity.
            super.onPause();

            // Stopping here means time spent in the background never triggers onTimeOut.
            inactivityTimer.stop();

            // Over the lock screen a pause is expected, so none of the checks below run.
            if (!showWhenLocked) {
                String argument = CodecUtil.decodeString("", (short) (TweakSource.value() ^ 0xffffef30), (short) (TweakSource.value() ^ 0xfffff5ec));
                Class<?> cls = Class.forName(StringCodec.decodeStringAlt("", (short) (ShiftSource.value() ^ 0xffffce0b)));
                short typeKey = (short) (MaskSource.value() ^ 0x76b);
                int[] typeCodes = new int["".length()];
                CharCursor typeCursor = new CharCursor("");
                int typeLength = 0;
                while (typeCursor.hasNext()) {
                    int codePoint = typeCursor.next();
                    CodecStep step = CodecStep.forCodePoint(codePoint);
                    typeCodes[typeLength] = step.fromValue(step.toValue(codePoint) - (typeKey ^ typeLength));
                    typeLength++;
                }
                Class<?>[] parameterTypes = new Class[]{Class.forName(new String(typeCodes, 0, typeLength))};
                short methodKey = (short) (ShiftSource.value() ^ 0xffffcd82);
                int[] methodCodes = new int["".length()];
                CharCursor methodCursor = new CharCursor("");
                int methodLength = 0;
                while (methodCursor.hasNext()) {
                    int codePoint = methodCursor.next();
                    CodecStep step = CodecStep.forCodePoint(codePoint);
                    methodCodes[methodLength] = step.fromValue(step.toValue(codePoint) - (TableDecoder.table[methodLength % TableDecoder.table.length] ^ methodKey + methodLength));
                    methodLength++;
                }
                // The method is looked up with one parameter of the type resolved just above and
                // invoked on this activity with the decoded argument; its result is used as the
                // KeyguardManager below.
                Method method = cls.getMethod(new String(methodCodes, 0, methodLength), parameterTypes);
                Object keyguardService;
                try {
                    method.setAccessible(true);
                    keyguardService = method.invoke(this, new Object[]{argument});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                KeyguardManager keyguardManager = (KeyguardManager) keyguardService;
                // Either condition ends the flow with SYSTEM_CANCELED; because activityVisible
                // stays true after attach, in practice any pause after attach finishes here.
                if (keyguardManager.isKeyguardLocked() || activityVisible) {
                    finishWithResult(IMatcher.RESULT.SYSTEM_CANCELED, null);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Authentication restarts only when request code 0 returns at least one result and the
        // first is 0, the platform's granted value; otherwise it just logs.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == 0) {
            Logger.d("FpActivity", "FPS permission granted, performing authentication");
            startFingerprintAuth();
        } else {
            Logger.d("FpActivity", "FPS permission not granted");
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();

            // Restarts the inactivity countdown each time the activity returns to the foreground.
            inactivityTimer.start();

            String argument = MixedKeyDecoder.decode("", (short) (SeedSource.value() ^ 0x74a2), (short) (SeedSource.value() ^ 0x7c95));
            Class<?> cls = Class.forName(CodecUtil.decodeMixed("", (short) (BiasSource.value() ^ 0x46a7), (short) (BiasSource.value() ^ 0x2961)));
            short typeKey = (short) (TweakSource.value() ^ 0xffffd465);
            int[] typeCodes = new int["".length()];
            CharCursor typeCursor = new CharCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int codePoint = typeCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                int value = step.toValue(codePoint);
                typeCodes[typeLength] = step.fromValue((TableDecoder.table[typeLength % TableDecoder.table.length] ^ typeKey + typeKey + typeLength) + value);
                typeLength++;
            }
            Class<?>[] parameterTypes = new Class[]{Class.forName(new String(typeCodes, 0, typeLength))};
            Method method = cls.getMethod(StringCodec.decodeLookup("", (short) (PadSource.value() ^ 0x235)), parameterTypes);
            Object keyguardService;
            try {
                method.setAccessible(true);
                // Same one-argument reflective lookup and call as in onPause, with its own encoded
                // class, parameter type, method name and argument.
                keyguardService = method.invoke(this, new Object[]{argument});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            KeyguardManager keyguardManager = (KeyguardManager) keyguardService;
            // On resume a locked device cancels the flow unless the activity was asked to show
            // over the lock screen.
            if (keyguardManager.isKeyguardLocked() && !showWhenLocked) {
                finishWithResult(IMatcher.RESULT.CANCEL, null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Adds nothing to the saved state; the fields above are rebuilt from the intent in
        // onCreate.
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onTimeOut() {
        // Called on the InactivityTimer's timeout path and reports TIMEOUT through the common
        // exit.
        finishWithResult(IMatcher.RESULT.TIMEOUT, null);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is erased, so checked
        // exceptions propagate without being declared; the RuntimeException return type exists
        // only so callers can write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
