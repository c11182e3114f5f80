/*
 * Holds views of the biometric offer sheet that a caller has already found, so screen code can
 * reach each one as a final field. It does no inflation or id lookup, so it cannot fail on a
 * missing view. The constructor takes eleven views and fills twelve fields, because the turn-on
 * button is stored under two names. getRoot returns the root it was given.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of the biometric sign-in offer sheet: its title, the terms check box and text, the
 * learn-more links, the warning banner, the progress overlay, and the turn-on and not-now buttons.
 * {@link #registerButton} is the turn-on button.
 */
public final class BioRegistrationViewModel implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CheckBox acceptTncCheckBox;

    @NonNull
    public final TextView acceptTncTextView;

    @NonNull
    public final TextView dontShowTextView;

    @NonNull
    public final TextView faceLearnMoreTextView;

    @NonNull
    public final TextView fingerprintLearnMoreTextView;

    @NonNull
    public final SecondaryButton notNowButton;

    @NonNull
    public final ConstraintLayout progressBarContainer;

    @NonNull
    public final ConstraintLayout registrationWarningBanner;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final PrimaryButton turnOnButton;

    @NonNull
    public final PrimaryButton registerButton;

    /**
     * There is no parameter for registerButton. It is filled from turnOnButton, so callers pass
     * that button only once.
     */
    public BioRegistrationViewModel(@NonNull View rootView, @NonNull CheckBox acceptTncCheckBox,
            @NonNull TextView acceptTncTextView, @NonNull TextView dontShowTextView,
            @NonNull TextView faceLearnMoreTextView, @NonNull TextView fingerprintLearnMoreTextView,
            @NonNull SecondaryButton notNowButton, @NonNull ConstraintLayout progressBarContainer,
            @NonNull ConstraintLayout registrationWarningBanner, @NonNull TextView titleTextView,
            @NonNull PrimaryButton turnOnButton) {
        this.rootView = rootView;
        this.acceptTncCheckBox = acceptTncCheckBox;
        this.acceptTncTextView = acceptTncTextView;
        this.dontShowTextView = dontShowTextView;
        this.faceLearnMoreTextView = faceLearnMoreTextView;
        this.fingerprintLearnMoreTextView = fingerprintLearnMoreTextView;
        this.notNowButton = notNowButton;
        this.progressBarContainer = progressBarContainer;
        this.registrationWarningBanner = registrationWarningBanner;
        this.titleTextView = titleTextView;
        this.turnOnButton = turnOnButton;
        // Both fields point at one PrimaryButton object. A click listener, enabled state or text
        // set through registerButton shows through turnOnButton, and the reverse.
        this.registerButton = turnOnButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root view passed to the constructor, without checking that it contains
        // the other views.
        return rootView;
    }
}
