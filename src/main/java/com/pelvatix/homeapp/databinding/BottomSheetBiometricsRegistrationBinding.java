/*
 * Gives the biometrics registration bottom sheet typed access to its views: the root LinearLayout
 * plus nineteen views found by id. Both inflate methods end in bind. bind looks up each id in a
 * fixed order and either builds the binding with all nineteen views or throws, naming the first id
 * it could not find. The public constructor takes views that are already found and checks nothing,
 * so bind is where the all-or-nothing rule is kept. Every field is final and set once, so a
 * binding stays tied to the view tree it was built from.
 */
package com.pelvatix.homeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code bottom_sheet_biometrics_registration}, looked up by id; a missing view fails the binding.
 */
public final class BottomSheetBiometricsRegistrationBinding implements ViewBinding {
    /**
     * The view the layout was inflated into or bound from; bind casts it to LinearLayout, so the
     * layout's root must be one.
     */
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.CheckBox acceptTncCheckBox;

    @NonNull
    public final android.widget.TextView acceptTncTextView;

    @NonNull
    public final android.widget.LinearLayout biometricsIconsContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout biometricsRegistrationContainer;

    @NonNull
    public final android.widget.LinearLayout buttonsContainer;

    @NonNull
    public final android.widget.FrameLayout contentLayout;

    @NonNull
    public final android.widget.TextView descTextView;

    @NonNull
    public final android.widget.TextView dontShowTextView;

    @NonNull
    public final android.widget.TextView faceLearnMoreTextView;

    @NonNull
    public final android.widget.ImageView faceRecognitionIcon;

    @NonNull
    public final android.widget.ImageView fingerprintIcon;

    @NonNull
    public final android.widget.TextView fingerprintLearnMoreTextView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.SecondaryButton notNowButton;

    /**
     * Found under the snake-case id progress_bar, not under a camel-case id matching the field's
     * name.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout progressBarContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout registrationWarningBanner;

    @NonNull
    public final android.widget.TextView titleTextView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton turnOnButton;

    /**
     * Found under the id bio_reg_bottom_sheet_scroll_view; it is looked up last, so it is reported
     * only when every other view is present.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView bioRegBottomSheetScrollView;

    /**
     * Stores the views exactly as given and runs no checks. A caller that skips bind must make
     * sure none of the arguments is null itself.
     */
    public BottomSheetBiometricsRegistrationBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull android.widget.CheckBox acceptTncCheckBox,
            @NonNull android.widget.TextView acceptTncTextView,
            @NonNull android.widget.LinearLayout biometricsIconsContainer,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout biometricsRegistrationContainer,
            @NonNull android.widget.LinearLayout buttonsContainer,
            @NonNull android.widget.FrameLayout contentLayout,
            @NonNull android.widget.TextView descTextView,
            @NonNull android.widget.TextView dontShowTextView,
            @NonNull android.widget.TextView faceLearnMoreTextView,
            @NonNull android.widget.ImageView faceRecognitionIcon,
            @NonNull android.widget.ImageView fingerprintIcon,
            @NonNull android.widget.TextView fingerprintLearnMoreTextView,
            @NonNull com.pelvatix.homeapp.common.utils.SecondaryButton notNowButton,
            @NonNull android.widget.ProgressBar progressBar,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout progressBarContainer,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout registrationWarningBanner,
            @NonNull android.widget.TextView titleTextView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton turnOnButton,
            @NonNull androidx.core.widget.NestedScrollView bioRegBottomSheetScrollView) {
        this.rootView = rootView;
        this.acceptTncCheckBox = acceptTncCheckBox;
        this.acceptTncTextView = acceptTncTextView;
        this.biometricsIconsContainer = biometricsIconsContainer;
        this.biometricsRegistrationContainer = biometricsRegistrationContainer;
        this.buttonsContainer = buttonsContainer;
        this.contentLayout = contentLayout;
        this.descTextView = descTextView;
        this.dontShowTextView = dontShowTextView;
        this.faceLearnMoreTextView = faceLearnMoreTextView;
        this.faceRecognitionIcon = faceRecognitionIcon;
        this.fingerprintIcon = fingerprintIcon;
        this.fingerprintLearnMoreTextView = fingerprintLearnMoreTextView;
        this.notNowButton = notNowButton;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.registrationWarningBanner = registrationWarningBanner;
        this.titleTextView = titleTextView;
        this.turnOnButton = turnOnButton;
        this.bioRegBottomSheetScrollView = bioRegBottomSheetScrollView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBiometricsRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBiometricsRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become layout params.
        // attachToRoot is always false here, and attaching is done by addView below, so the
        // returned root is the layout's own view and never the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_biometrics_registration, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBiometricsRegistrationBinding bind(@NonNull View rootView) {
        // The 0 is never reported: each break comes right after id is set to the lookup that
        // failed.
        int id = 0;
        // A labeled block stands in for nineteen separate throws. Any failed lookup leaves the
        // block with id naming that view. Only when all lookups succeed is the return inside the
        // block reached.
        missing: {
            // id is set before each lookup, so it always names the view being searched for. For
            // example, if acceptTncCheckBox is found but acceptTncTextView is not, id holds
            // R.id.acceptTncTextView when the break leaves the block.
            id = R.id.acceptTncCheckBox;
            // findViewById searches rootView and all of its descendants, so a view with the same
            // id nested at any depth satisfies the lookup.
            android.widget.CheckBox acceptTncCheckBox = rootView.findViewById(id);
            if (acceptTncCheckBox == null) {
                break missing;
            }
            id = R.id.acceptTncTextView;
            android.widget.TextView acceptTncTextView = rootView.findViewById(id);
            if (acceptTncTextView == null) {
                break missing;
            }
            id = R.id.biometricsIconsContainer;
            android.widget.LinearLayout biometricsIconsContainer = rootView.findViewById(id);
            if (biometricsIconsContainer == null) {
                break missing;
            }
            id = R.id.biometricsRegistrationContainer;
            androidx.constraintlayout.widget.ConstraintLayout biometricsRegistrationContainer = rootView.findViewById(id);
            if (biometricsRegistrationContainer == null) {
                break missing;
            }
            id = R.id.buttonsContainer;
            android.widget.LinearLayout buttonsContainer = rootView.findViewById(id);
            if (buttonsContainer == null) {
                break missing;
            }
            id = R.id.contentLayout;
            android.widget.FrameLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missing;
            }
            id = R.id.descTextView;
            android.widget.TextView descTextView = rootView.findViewById(id);
            if (descTextView == null) {
                break missing;
            }
            id = R.id.dontShowTextView;
            android.widget.TextView dontShowTextView = rootView.findViewById(id);
            if (dontShowTextView == null) {
                break missing;
            }
            id = R.id.faceLearnMoreTextView;
            android.widget.TextView faceLearnMoreTextView = rootView.findViewById(id);
            if (faceLearnMoreTextView == null) {
                break missing;
            }
            id = R.id.faceRecognitionIcon;
            android.widget.ImageView faceRecognitionIcon = rootView.findViewById(id);
            if (faceRecognitionIcon == null) {
                break missing;
            }
            id = R.id.fingerprintIcon;
            android.widget.ImageView fingerprintIcon = rootView.findViewById(id);
            if (fingerprintIcon == null) {
                break missing;
            }
            id = R.id.fingerprintLearnMoreTextView;
            android.widget.TextView fingerprintLearnMoreTextView = rootView.findViewById(id);
            if (fingerprintLearnMoreTextView == null) {
                break missing;
            }
            id = R.id.notNowButton;
            com.pelvatix.homeapp.common.utils.SecondaryButton notNowButton = rootView.findViewById(id);
            if (notNowButton == null) {
                break missing;
            }
            id = R.id.progress_bar;
            android.widget.ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missing;
            }
            id = R.id.progressBarContainer;
            androidx.constraintlayout.widget.ConstraintLayout progressBarContainer = rootView.findViewById(id);
            if (progressBarContainer == null) {
                break missing;
            }
            id = R.id.registrationWarningBanner;
            androidx.constraintlayout.widget.ConstraintLayout registrationWarningBanner = rootView.findViewById(id);
            if (registrationWarningBanner == null) {
                break missing;
            }
            id = R.id.titleTextView;
            android.widget.TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missing;
            }
            id = R.id.turnOnButton;
            com.pelvatix.homeapp.common.utils.PrimaryButton turnOnButton = rootView.findViewById(id);
            if (turnOnButton == null) {
                break missing;
            }
            id = R.id.bio_reg_bottom_sheet_scroll_view;
            androidx.core.widget.NestedScrollView bioRegBottomSheetScrollView = rootView.findViewById(id);
            if (bioRegBottomSheetScrollView == null) {
                break missing;
            }
            // Reached only when all nineteen lookups returned a view. The cast throws a
            // ClassCastException if the root is not a LinearLayout.
            return new BottomSheetBiometricsRegistrationBinding((android.widget.LinearLayout) rootView, acceptTncCheckBox, acceptTncTextView, biometricsIconsContainer, biometricsRegistrationContainer, buttonsContainer, contentLayout, descTextView, dontShowTextView, faceLearnMoreTextView, faceRecognitionIcon, fingerprintIcon, fingerprintLearnMoreTextView, notNowButton, progressBar, progressBarContainer, registrationWarningBanner, titleTextView, turnOnButton, bioRegBottomSheetScrollView);
        }
        // getResourceName gives the full package:type/entry name, so the message names the missing
        // id rather than printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
