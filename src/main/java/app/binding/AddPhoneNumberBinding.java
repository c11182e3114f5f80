/*
 * Holds the add-phone-number layout's views as typed fields: a cancel image, two message texts,
 * the number input and the submit button, and getRoot returns the top ConstraintLayout. The
 * constructor only stores the views, and inflate leaves finding them to ViewBindingFactory, then
 * casts the factory's result back to this binding.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.awareness.ViewBindingFactory;

/**
 * The views of layout {@code fragment_settings_add_phone_number}: the cancel button, the duplicate
 * and invalid number messages, the number input and the verify button.
 */
public final class AddPhoneNumberBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView cancelButton;

    @NonNull
    public final android.widget.TextView duplicatePhoneNumber;

    @NonNull
    public final android.widget.EditText phoneInput;

    @NonNull
    public final android.widget.TextView validPhoneNumber;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton submitButton;

    /**
     * Stores each view as given, without checks.
     */
    public AddPhoneNumberBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.ImageView cancelButton,
            @NonNull android.widget.TextView duplicatePhoneNumber,
            @NonNull android.widget.EditText phoneInput,
            @NonNull android.widget.TextView validPhoneNumber,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton submitButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.duplicatePhoneNumber = duplicatePhoneNumber;
        this.phoneInput = phoneInput;
        this.validPhoneNumber = validPhoneNumber;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link ViewBindingFactory} index 23 looks up the views. */
    @NonNull
    public static AddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast holds only if the factory's case 23 produces this binding type; any other
        // result fails here with a ClassCastException.
        return (AddPhoneNumberBinding) new ViewBindingFactory(23).invoke(inflater);
    }
}
