/*
 * Holds the fourteen views of the pause internet layout: text views, two nested ConstraintLayouts,
 * a RadioGroup with two AppCompatRadioButtons, a ShapeableImageView, and the app's primary and
 * secondary buttons. inflate always hands the layout's root to bind. bind looks up the thirteen
 * child views one by one in a fixed order and builds the binding only when every one is found. A
 * missing view stops the lookups at once and throws a NullPointerException naming that view's
 * resource. The fields are final and set once.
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
 * The views of layout {@code fragment_pause_internet}, looked up by id; a missing view fails the binding.
 */
public final class PauseInternetBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView learnMoreTextView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pauseConstrain;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton pauseInternet;

    @NonNull
    public final android.widget.TextView pauseInternetCancelBtn;

    @NonNull
    public final android.widget.TextView pauseInternetHeading;

    /**
     * The two radio buttons below are looked up separately from this group; bind does not check
     * that they sit inside it.
     */
    @NonNull
    public final android.widget.RadioGroup pauseTypeRadioGroup;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView startTimeOuterContainer;

    @NonNull
    public final android.widget.TextView startTimeTextView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout timeConstrain;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.SecondaryButton timeIncrease;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton untilScheduledTime;

    @NonNull
    public final android.widget.TextView untilTv;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton untilUnpause;

    /**
     * Takes views already found and checks nothing, so a binding can be built directly from any
     * views; bind is the path that verifies them.
     */
    public PauseInternetBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.TextView learnMoreTextView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout pauseConstrain,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton pauseInternet,
            @NonNull android.widget.TextView pauseInternetCancelBtn,
            @NonNull android.widget.TextView pauseInternetHeading,
            @NonNull android.widget.RadioGroup pauseTypeRadioGroup,
            @NonNull com.google.android.material.imageview.ShapeableImageView startTimeOuterContainer,
            @NonNull android.widget.TextView startTimeTextView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout timeConstrain,
            @NonNull com.pelvatix.homeapp.common.utils.SecondaryButton timeIncrease,
            @NonNull androidx.appcompat.widget.AppCompatRadioButton untilScheduledTime,
            @NonNull android.widget.TextView untilTv,
            @NonNull androidx.appcompat.widget.AppCompatRadioButton untilUnpause) {
        this.rootView = rootView;
        this.learnMoreTextView = learnMoreTextView;
        this.pauseConstrain = pauseConstrain;
        this.pauseInternet = pauseInternet;
        this.pauseInternetCancelBtn = pauseInternetCancelBtn;
        this.pauseInternetHeading = pauseInternetHeading;
        this.pauseTypeRadioGroup = pauseTypeRadioGroup;
        this.startTimeOuterContainer = startTimeOuterContainer;
        this.startTimeTextView = startTimeTextView;
        this.timeConstrain = timeConstrain;
        this.timeIncrease = timeIncrease;
        this.untilScheduledTime = untilScheduledTime;
        this.untilTv = untilTv;
        this.untilUnpause = untilUnpause;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PauseInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PauseInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater give the root layout params from the
        // parent, yet return the layout's root itself. Attaching is done separately, so the
        // returned view is never the parent. With attachToParent true, parent must not be null, or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_pause_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PauseInternetBinding bind(@NonNull View rootView) {
        // id starts at 0 only so the variable is definitely assigned. Every path to the error sets
        // it first, since the block's first statement assigns the first lookup's id.
        int id = 0;
        // The labeled block lets any failed lookup jump straight to the error code below, with id
        // still holding the id just tried. The views are checked in this order, so if both
        // pause_constrain and until_tv are missing, the error names pause_constrain, the earlier
        // one.
        missing: {
            id = R.id.learnMoreTextView;
            android.widget.TextView learnMoreTextView = rootView.findViewById(id);
            if (learnMoreTextView == null) {
                break missing;
            }
            id = R.id.pause_constrain;
            // findViewById's result is cast to the local's type on assignment. A view with this id
            // but another class throws ClassCastException here, not the missing-view error.
            androidx.constraintlayout.widget.ConstraintLayout pauseConstrain = rootView.findViewById(id);
            if (pauseConstrain == null) {
                break missing;
            }
            id = R.id.pauseInternet;
            com.pelvatix.homeapp.common.utils.PrimaryButton pauseInternet = rootView.findViewById(id);
            if (pauseInternet == null) {
                break missing;
            }
            id = R.id.pauseInternetCancel_btn;
            android.widget.TextView pauseInternetCancelBtn = rootView.findViewById(id);
            if (pauseInternetCancelBtn == null) {
                break missing;
            }
            id = R.id.pause_internet_heading;
            android.widget.TextView pauseInternetHeading = rootView.findViewById(id);
            if (pauseInternetHeading == null) {
                break missing;
            }
            id = R.id.pauseTypeRadioGroup;
            android.widget.RadioGroup pauseTypeRadioGroup = rootView.findViewById(id);
            if (pauseTypeRadioGroup == null) {
                break missing;
            }
            id = R.id.start_time_outer_container;
            com.google.android.material.imageview.ShapeableImageView startTimeOuterContainer = rootView.findViewById(id);
            if (startTimeOuterContainer == null) {
                break missing;
            }
            id = R.id.start_time_text_view;
            android.widget.TextView startTimeTextView = rootView.findViewById(id);
            if (startTimeTextView == null) {
                break missing;
            }
            id = R.id.time_constrain;
            androidx.constraintlayout.widget.ConstraintLayout timeConstrain = rootView.findViewById(id);
            if (timeConstrain == null) {
                break missing;
            }
            id = R.id.timeIncrease;
            com.pelvatix.homeapp.common.utils.SecondaryButton timeIncrease = rootView.findViewById(id);
            if (timeIncrease == null) {
                break missing;
            }
            id = R.id.untilScheduledTime;
            androidx.appcompat.widget.AppCompatRadioButton untilScheduledTime = rootView.findViewById(id);
            if (untilScheduledTime == null) {
                break missing;
            }
            id = R.id.until_tv;
            android.widget.TextView untilTv = rootView.findViewById(id);
            if (untilTv == null) {
                break missing;
            }
            id = R.id.untilUnpause;
            androidx.appcompat.widget.AppCompatRadioButton untilUnpause = rootView.findViewById(id);
            if (untilUnpause == null) {
                break missing;
            }
            // Reached only when all thirteen lookups found their view. The cast of rootView throws
            // ClassCastException unless it is a ConstraintLayout.
            return new PauseInternetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, learnMoreTextView, pauseConstrain, pauseInternet, pauseInternetCancelBtn, pauseInternetHeading, pauseTypeRadioGroup, startTimeOuterContainer, startTimeTextView, timeConstrain, timeIncrease, untilScheduledTime, untilTv, untilUnpause);
        }
        // getResourceName gives the full name in the form package:type/entry, so the message names
        // the view id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
