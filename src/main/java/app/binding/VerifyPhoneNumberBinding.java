/*
 * Holds the verify-phone-number screen's views: a back image, a code EditText, a submit button and
 * three text views under a ConstraintLayout root. There is no bind method here. inflate leaves
 * inflation and lookup to BindingFactory and casts its result.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding2.BindingFactory;

/**
 * The views of layout {@code fragment_settings_verify_phone_number}: the back button, the sub-title,
 * the resend link, the code input, the submit button and the wrong-code message.
 */
public final class VerifyPhoneNumberBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView resendButton;

    @NonNull
    public final android.widget.EditText codeInput;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton submitButton;

    @NonNull
    public final android.widget.TextView wrongVerificationCode;

    /**
     * Stores each view as passed. The annotations are not enforced at run time, so the factory
     * must supply the root and all six views.
     */
    public VerifyPhoneNumberBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.ImageView backButton,
            @NonNull android.widget.TextView subtitle,
            @NonNull android.widget.TextView resendButton,
            @NonNull android.widget.EditText codeInput,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton submitButton,
            @NonNull android.widget.TextView wrongVerificationCode) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.subtitle = subtitle;
        this.resendButton = resendButton;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
        this.wrongVerificationCode = wrongVerificationCode;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link BindingFactory} variant 5 looks up the views. */
    @NonNull
    public static VerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // If variant 5 of the factory produced another binding type, this cast would throw
        // ClassCastException.
        return (VerifyPhoneNumberBinding) new BindingFactory(5).invoke(inflater);
    }
}
