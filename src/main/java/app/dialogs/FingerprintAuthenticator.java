/*
 * Receives FingerprintManager callbacks for one dialog, shows warnings and help on its icon and
 * status text, and writes the outcome into the host, which it casts to FingerprintDialogFragment.
 * The fragment starts authentication by filling cryptoObject, cancellationSignal, cancelled and
 * retryCount, then calling authenticate with this callback. Errors with code 5 re-issue
 * authenticate up to five times before being reported. Other outcomes set the fragment's result,
 * restart the activity's inactivity timer and dismiss the fragment. The fragment's onPause sets
 * cancelled before cancelling, which mutes any later error callback.
 */
package app.dialogs;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.tasks.TaskRunnable;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.PcgRandom;
import app.reflect.ReflectionHelper2;
import app.reflect.SeedGenerator;
import app.reflect.StringDecoder2;

import com.dorrotro.android.client.asm.authui.fps.FpActivity;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;
import com.pelvatix.homeapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Fingerprint authentication callback that shows its status on the dialog's views
 * and reports the result to the hosting fragment.
 */
public final class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

    /**
     * Set by the fragment before each authenticate; onPause cancels it and sets it back to null.
     */
    public CancellationSignal cancellationSignal;
    /**
     * While true, onAuthenticationError ignores every error, including the one reported after
     * onPause cancels the signal.
     */
    public boolean cancelled;
    public FingerprintManager.CryptoObject cryptoObject;
    /**
     * Reset to 0 by the fragment just before it starts authentication.
     */
    public int retryCount = 0; // counts retries after error 5 (FINGERPRINT_ERROR_CANCELED)
    /**
     * Posted on the status text by showMessage, which removes any pending instance first, so that
     * method leaves at most one delayed run queued.
     */
    public final TaskRunnable resetTask = new TaskRunnable(25, this);
    public final FingerprintManager fingerprintManager;
    public final ImageView icon;
    public final TextView statusText;
    public final FingerprintHost host;

    /**
     * Any exception from the reflective lookup or call escapes unchecked; icon must be non-null
     * because its context is read first.
     */
    public FingerprintAuthenticator(final ImageView icon, final TextView statusText, FingerprintHost host) {
        try {
            final Context context = icon.getContext();
            // The fingerprint manager is obtained through a method resolved from encoded names
            Class<?> contextClass = Class.forName(ReflectionHelper2.decode("",
                    (short) (SeedGenerator.key() ^ 0xffff8d30), (short) (SeedGenerator.key() ^ 0xffffb60b)));
            Class[] parameterTypes = new Class[1];
            short typeKey = (short) (PcgRandom.key() ^ 0x3a6e);
            int[] typeChars = new int["".length()];
            CharCursor typeCursor = new CharCursor("");
            int typeCount = 0;
            // Rebuilds the parameter type name one character at a time: each code from CodecStep
            // is shifted by three times typeKey plus the character's position.
            while (typeCursor.hasNext()) {
                int ch = typeCursor.next();
                CodecStep step = CodecStep.of(ch);
                typeChars[typeCount] = step.charOf(typeKey + typeKey + typeKey + typeCount + step.codeOf(ch));
                typeCount++;
            }
            parameterTypes[0] = Class.forName(new String(typeChars, 0, typeCount));
            Object[] arguments = {FingerprintManager.class};
            Method method = contextClass.getMethod(StringDecoder2.decode("", (short) (PcgRandom.key() ^ 0x405c)), parameterTypes);
            Object returned;
            try {
                method.setAccessible(true);
                returned = method.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the invoked method's own exception so that it, not the reflection
                // wrapper, reaches the caller.
                throw e.getCause();
            }
            // Throws ClassCastException if the invoked method returns something other than a
            // FingerprintManager.
            this.fingerprintManager = (FingerprintManager) returned;
            this.icon = icon;
            this.statusText = statusText;
            this.host = host;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Show message to user */
    public final void showMessage(final CharSequence text) {
        icon.setImageResource(2131231501);
        this.statusText.setText(text);
        this.statusText.setTextColor(statusText.getResources().getColor(R.color.nnl_warning_color, null));
        // Removing before posting restarts the 1600 ms delay: a second message 1000 ms after the
        // first moves the reset to 2600 ms after the first.
        this.statusText.removeCallbacks(resetTask);
        statusText.postDelayed(resetTask, 1600L);
        this.statusText.announceForAccessibility(text);
    }

    @Override
    public final void onAuthenticationError(final int errMsgId, CharSequence errString) {
        if (!cancelled) {
            // Example: with retryCount at 4, a code-5 error retries and raises it to 5; the next
            // code-5 error falls through and yields SYSTEM_CANCELED.
            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED && retryCount < 5) {
                retryCount++;
                fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
            } else {
                // The host must be a FingerprintDialogFragment, or this cast throws.
                final FingerprintDialogFragment hostFragment = (FingerprintDialogFragment) host;
                Logger.e("FpAuthUiFragment", "Fingerprint returned error code: " + errMsgId);
                // getActivity is null once the fragment is detached; the timer restart is skipped
                // then.
                if (hostFragment.getActivity() != null) {
                    ((FpActivity) hostFragment.getActivity()).inactivityTimer.start();
                }
                switch (errMsgId) {
                    case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                        hostFragment.result = IMatcher.RESULT.SYSTEM_CANCELED;
                        break;
                    case 9:
                    case 7:
                        hostFragment.result = IMatcher.RESULT.USER_LOCKOUT;
                        break;
                    case 10:
                        hostFragment.result = IMatcher.RESULT.CANCEL;
                        break;
                    default:
                        hostFragment.result = IMatcher.RESULT.ERRORAUTH;
                }
                // Dismissal removes the fragment, whose onPause passes this result to the
                // activity.
                hostFragment.dismissSafely();
            }

        }
    }

    @Override
    public final void onAuthenticationFailed() {
        showMessage(UiConfig.getText(icon.getContext(), UIConfigTags.LEVELS_FINGERPRINT_VIEW, "native_fingerprint_not_recognized", R.string.nnl_asm_native_fps_not_recognized));
        final FingerprintDialogFragment hostFragment = (FingerprintDialogFragment) host;
        if (hostFragment.getActivity() != null) {
            ((FpActivity) hostFragment.getActivity()).inactivityTimer.start();
        }
        // The fallback button is revealed only after a failed match, and only when fallback text
        // is non-blank.
        if (hostFragment.fallbackText != null && !hostFragment.fallbackText.trim().isEmpty()) {
            ((Button) hostFragment.views.thirdView).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAuthenticationHelp(final int helpMsgId, final CharSequence helpString) {
        showMessage(helpString);
    }

    @Override
    public final void onAuthenticationSucceeded(final FingerprintManager.AuthenticationResult authenticationResult) {
        final FingerprintDialogFragment hostFragment = (FingerprintDialogFragment) host;
        if (hostFragment.getActivity() != null) {
            ((FpActivity) hostFragment.getActivity()).inactivityTimer.start();
        }
        // authResult is set only here, so only a success hands a result object to the activity.
        hostFragment.result = IMatcher.RESULT.SUCCESS;
        hostFragment.authResult = authenticationResult;
        hostFragment.dismissSafely();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
