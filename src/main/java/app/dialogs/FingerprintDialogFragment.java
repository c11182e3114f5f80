/*
 * Bottom-sheet or plain dialog fragment that runs one fingerprint authentication and returns its
 * outcome to the hosting FpActivity. The caller sets cryptoObject, promptText and fallbackText
 * before the view is created. onCreateView binds the views, creates a FingerprintAuthenticator,
 * and starts it when hardware and enrolled fingerprints are present. The authenticator writes
 * result and authResult into this fragment and dismisses it. onPause then cancels any running
 * authentication and calls finishWithResult with those fields. result starts as SYSTEM_CANCELED,
 * so a pause before any callback reports that value.
 */
package app.dialogs;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.m_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.home3.LayoutViewBinding;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeyProvider;
import app.reflect.MersenneTwister;
import app.reflect.PcgRandom;
import app.reflect.StringDecoder2;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.asm.authui.fps.FpActivity;
import com.dorrotro.android.client.asm.json.FingerprintUIConfig;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;
import com.dorrotro.android.client.utils.ViewWrapper;
import com.pelvatix.homeapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Fingerprint dialog containing a fingerprint icon, a status text, a description,
 * an OK/cancel button and an optional fallback button.
 * <p>
 * The {@link FingerprintAuthenticator} receives the system callbacks and reports
 * the result back to this fragment, which hands it to the hosting {@link FpActivity}.
 * </p>
 */

public class FingerprintDialogFragment extends BottomSheetDialogFragment
        implements TextView.OnEditorActionListener, FingerprintHost{

    public static final int DEFAULT_FLAG = 0;
    /**
     * Created in onCreateView only when cryptoObject is non-null; while it is null, onPause has
     * nothing to cancel.
     */
    public FingerprintAuthenticator authenticator = null;
    /**
     * When null, onCreateView reports USER_NOT_ENROLLED and starts no authentication.
     */
    public FingerprintManager.CryptoObject cryptoObject = null;
    /**
     * Shown in the description text; replaced by an error description when cryptoObject is null.
     */
    public String promptText = null;
    /**
     * A non-blank value labels the fallback button, wires its click listener and lets the
     * authenticator reveal it after a failed match.
     */
    public String fallbackText = null;
    public IMatcher.RESULT result = IMatcher.RESULT.SYSTEM_CANCELED;
    public FingerprintManager.AuthenticationResult authResult = null;

    // VIEWS
    public LayoutViewBinding views;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            final Dialog dialog;
            // Bottom-sheet mode uses the superclass dialog; otherwise a plain Dialog is built with
            // NNLFPDialogTheme.
            if (FingerprintUIConfig.get(getContext()).useBottomSheetDialog) {
                dialog = super.onCreateDialog(savedInstanceState);
            } else {
                // setStyle runs first so that getTheme on the next line returns this theme.
                setStyle(0, R.style.NNLFPDialogTheme);
                dialog = new Dialog(getActivity(), getTheme());
            }
            // The host activity must be an FpActivity, or this cast throws.
            FpActivity activity = (FpActivity) getActivity();
            if (activity.showWhenLocked) {
                // The method, its parameter type and its argument are resolved from encoded names
                short argKey1 = (short) (KeyProvider.key() ^ 0x7e41);
                short argKey2 = (short) (KeyProvider.key() ^ 0x3ce2);
                int[] argChars = new int["".length()];
                CharCursor argCursor = new CharCursor("");
                int argCount = 0;
                // Each loop below rebuilds one string from CodecStep codes, using its own keys and
                // the character position; this one subtracts key1 plus the index, then key2.
                while (argCursor.hasNext()) {
                    int ch = argCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    argChars[argCount] = step.charOf(step.codeOf(ch) - (argKey1 + argCount) - argKey2);
                    argCount++;
                }
                String argument = new String(argChars, 0, argCount);
                short classKey1 = (short) (PcgRandom.key() ^ 0x71f9);
                short classKey2 = (short) (PcgRandom.key() ^ 0x5e46);
                int[] classChars = new int["".length()];
                CharCursor classCursor = new CharCursor("");
                int classCount = 0;
                // Class name: adds the index times classKey2, XORed with classKey1, to each code.
                while (classCursor.hasNext()) {
                    int ch = classCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    classChars[classCount] = step.charOf((classCount * classKey2 ^ classKey1) + step.codeOf(ch));
                    classCount++;
                }
                Class<?> ownerClass = Class.forName(new String(classChars, 0, classCount));
                Class[] parameterTypes = new Class[1];
                short typeKey = (short) (MersenneTwister.key() ^ 0x4a27);
                int[] typeChars = new int["".length()];
                CharCursor typeCursor = new CharCursor("");
                int typeCount = 0;
                while (typeCursor.hasNext()) {
                    int ch = typeCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    int code = step.codeOf(ch);
                    // Parameter type name: cycles through StringDecoder2.table by index and mixes
                    // the entry with twice typeKey plus the index.
                    typeChars[typeCount] = step.charOf((StringDecoder2.table[typeCount % StringDecoder2.table.length]
                            ^ typeKey + typeKey + typeCount) + code);
                    typeCount++;
                }
                parameterTypes[0] = Class.forName(new String(typeChars, 0, typeCount));
                Object[] arguments = {argument};
                short nameKey = (short) (KeyProvider.key() ^ 0x7469);
                int[] nameChars = new int["".length()];
                CharCursor nameCursor = new CharCursor("");
                int nameCount = 0;
                while (nameCursor.hasNext()) {
                    int ch = nameCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    // Method name: adds nameKey plus the index to each code.
                    nameChars[nameCount] = step.charOf(nameKey + nameCount + step.codeOf(ch));
                    nameCount++;
                }
                Method method = ownerClass.getMethod(new String(nameChars, 0, nameCount), parameterTypes);
                Object returned;
                try {
                    method.setAccessible(true);
                    returned = method.invoke(activity, arguments);
                } catch (InvocationTargetException e) {
                    // Unwraps the invoked method's own exception, as in the authenticator's
                    // constructor.
                    throw e.getCause();
                }
                // The returned object must be a KeyguardManager; the flags are added only while
                // the keyguard is currently locked.
                if (((KeyguardManager) returned).isKeyguardLocked()) {
                    // Lets the dialog appear over the lock screen and asks the system to dismiss
                    // the keyguard.
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                }
            }
            return dialog;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.nnl_asm_native_fps_dialog_container, container, false);
        // Bind the required views; a missing one fails with its resource name
        LayoutViewBinding boundViews = null;
        // missingId always holds the view about to be looked up, so a null lookup stops the chain
        // and the exception names that view; for example, an absent fallback_button yields a
        // message with its resource name, and no later lookups run.
        int missingId = R.id.buttonPanel;
        LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, R.id.buttonPanel);
        if (buttonPanel != null) {
            missingId = R.id.fallback_button;
            Button fallbackButton = ViewBindings.findChildViewById(rootView, R.id.fallback_button);
            if (fallbackButton != null) {
                missingId = R.id.included_fps_dialog;
                View includedView = ViewBindings.findChildViewById(rootView, R.id.included_fps_dialog);
                if (includedView != null) {
                    LayoutViewBinding includedViews = null;
                    // The included layout keeps its own missing id, and its error message is
                    // resolved through the included view's resources.
                    int missingIncludedId = R.id.fingerprint;
                    TextView fingerprint = ViewBindings.findChildViewById(includedView, R.id.fingerprint);
                    if (fingerprint != null) {
                        // Assumes the included layout's root is a LinearLayout; it is passed twice
                        // to the binding.
                        LinearLayout includedLayout = (LinearLayout) includedView;
                        missingIncludedId = R.id.fingerprint_description;
                        TextView description = ViewBindings.findChildViewById(includedView, R.id.fingerprint_description);
                        if (description != null) {
                            missingIncludedId = R.id.fingerprint_icon;
                            ImageView icon = ViewBindings.findChildViewById(includedView, R.id.fingerprint_icon);
                            if (icon != null) {
                                missingIncludedId = R.id.fingerprint_status;
                                TextView status = ViewBindings.findChildViewById(includedView, R.id.fingerprint_status);
                                if (status != null) {
                                    includedViews = new LayoutViewBinding(icon, includedLayout, includedLayout,
                                            fingerprint, description, status);
                                }
                            }
                        }
                    }
                    // Still null here means one of the included layout's four child views was
                    // absent.
                    if (includedViews == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(includedView.getResources().getResourceName(missingIncludedId)));
                    }
                    missingId = R.id.ok_cancel_button;
                    Button okCancelButton = ViewBindings.findChildViewById(rootView, R.id.ok_cancel_button);
                    if (okCancelButton != null) {
                        // Assumes the inflated root is a LinearLayout.
                        LinearLayout rootLayout = (LinearLayout) rootView;
                        boundViews = new LayoutViewBinding(rootLayout, buttonPanel, fallbackButton,
                                includedViews, okCancelButton, rootLayout);
                    }
                }
            }
        }
        if (boundViews == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        views = boundViews;

        // The switch has only a default branch, so ViewWrapper(rootView).onShow runs exactly once.
        switch(0) {
            default:
                new ViewWrapper(rootView).onShow();
        }

        ((Button) views.fourthView).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This button only dismisses the dialog. The activity then gets whatever result
                // holds: SYSTEM_CANCELED if no callback arrived, or USER_NOT_ENROLLED when there
                // is no crypto object.
                dismissSafely();
            }
        });

        if (cryptoObject == null) {
            // Without a crypto object, the status shows the no-template text, the button reads OK
            // and the prompt becomes the error description.
            result = IMatcher.RESULT.USER_NOT_ENROLLED;
            ((TextView) ((LayoutViewBinding) views.lastView).lastView).setText(UiConfig.getText(getContext(), UIConfigTags.LEVELS_FINGERPRINT_VIEW, "native_fingerprint_no_fp_template", R.string.nnl_asm_native_fps_no_fp_template));
            ((Button) views.fourthView).setText(UiConfig.getText(getContext(), UIConfigTags.LEVELS_FINGERPRINT_VIEW, "ok_button", R.string.nnl_asm_native_fps_ok));
            promptText = UiConfig.getText(getContext(), UIConfigTags.LEVELS_FINGERPRINT_VIEW, "native_fingerprint_error_description", R.string.nnl_asm_native_fps_error_description);
        } else {
            // The fallback button gets a label and a listener only for non-blank text.
            if (fallbackText != null && !fallbackText.trim().isEmpty()) {
                ((Button) views.thirdView).setText(fallbackText);
                ((Button) views.thirdView).setOnClickListener(new DialogClickListener2(this, 1));
            }
            ((Button) views.fourthView).setText(UiConfig.getText(getContext(), UIConfigTags.LEVELS_FINGERPRINT_VIEW, "cancel_button", R.string.nnl_asm_native_fps_cancel));
            // The authenticator is handed the included layout's icon and status views.
            authenticator = new FingerprintAuthenticator((ImageView) ((LayoutViewBinding) views.lastView).fourthView, (TextView) ((LayoutViewBinding) views.lastView).lastView, this);
            // Start listening for a fingerprint when hardware and enrolled fingerprints are present
            FingerprintManager.CryptoObject crypto = cryptoObject;
            FingerprintManager fingerprintManager = authenticator.fingerprintManager;
            // If either check fails, authenticate is never called and cancellationSignal stays
            // null. The dialog then only waits for the button or a pause, and result stays
            // SYSTEM_CANCELED.
            if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                // The fresh signal, cleared cancelled flag and zero retry count are all set before
                // authenticate, so the first callback sees reset state.
                authenticator.cryptoObject = crypto;
                CancellationSignal signal = authenticator.cancellationSignal = new CancellationSignal();
                authenticator.cancelled = false;
                authenticator.retryCount = 0;
                authenticator.fingerprintManager.authenticate(authenticator.cryptoObject, signal, 0, authenticator, null);
                authenticator.icon.setImageResource(2131231500);
            }
        }

        // getDialog is non-null here because DialogFragment creates the dialog before it asks for
        // the view.
        getDialog().setTitle(UiConfig.getText(getContext(), UIConfigTags.LEVELS_FINGERPRINT_VIEW, "fingerprint_title", R.string.nnl_asm_native_fps_title));
        ((TextView) ((LayoutViewBinding) views.lastView).thirdView).setText(promptText);
        View dialogView1 = views.kind == 0 ? views.root : views.root;
        return dialogView1;
    }


    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the GO action; returning false for other actions lets default handling
        // continue.
        return actionId == EditorInfo.IME_ACTION_GO;
    }

    /* ======================================================================= */

    /**
     * Dismiss the fragment
     */
    public final void dismissSafely() {
        try {
            // A RuntimeException thrown by dismiss, for example after the state has been saved, is
            // logged and not rethrown.
            dismiss();
        } catch (RuntimeException e) {
            Logger.e("FpAuthUiFragment", "Fail to dismiss FP dialog", e);
        }
    }

    /**
     * Cancel the authentication, and finish the activity with the current result.
     */
    @Override
    public final void onPause() {
        Logger.v("FpAuthUiFragment", "onPause");
        super.onPause();
        // While FpActivity reports it is not visible, this returns without cancelling and without
        // delivering a result.
        if (!((FpActivity) getActivity()).activityVisible) return;
        if (authenticator != null) {
            CancellationSignal signal = authenticator.cancellationSignal;
            if (signal != null) {
                // cancelled is set before cancel, so the error callback caused by the cancellation
                // is ignored and neither retried nor reported.
                authenticator.cancelled = true;
                signal.cancel();
                // Clearing the reference keeps a later pause from cancelling the same signal
                // again.
                authenticator.cancellationSignal = null;
            }
        }
        ((FpActivity) getActivity()).finishWithResult(result, authResult);
        dismissSafely();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The mode is read from the current device's config; modes other than these two leave the
        // dialog unchanged.
        switch(FingerprintUIConfig.get(getContext()).currentDevice().mode) {
            case hide:
                // Hides only the dialog window; the fragment and any running authentication keep
                // going.
                getDialog().hide();
                break;
            case no_icon:
                ((ImageView) ((LayoutViewBinding) views.lastView).fourthView).setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (FingerprintUIConfig.get(getContext()).useBottomSheetDialog) {
            // The global layout listener is registered only in bottom-sheet mode.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new m_2(1, this));
        }
        // Transparent background behind the dialog view
        ((View) getView().getParent()).setBackgroundColor(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
