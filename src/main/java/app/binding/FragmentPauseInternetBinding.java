/*
 * Holds the pause-internet screen's views as passed in: heading, learn-more text, pause and cancel
 * controls, a radio group with two radio buttons, start-time views, a time button and an until
 * label. No inflate or bind lives here, so whoever builds the binding must find the views first.
 * getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of layout {@code fragment_pause_internet} that the pause screen acts on, in the order
 * ConfigLambda case 0 looks them up.
 */
public final class FragmentPauseInternetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView learnMoreTextView;
    @NonNull
    public final PrimaryButton pauseInternet;
    @NonNull
    public final TextView pauseInternetCancelBtn;
    @NonNull
    public final TextView pauseInternetHeading;
    @NonNull
    public final RadioGroup pauseTypeRadioGroup;
    @NonNull
    public final ShapeableImageView startTimeOuterContainer;
    @NonNull
    public final TextView startTimeTextView;
    @NonNull
    public final SecondaryButton timeIncrease;
    @NonNull
    public final AppCompatRadioButton untilScheduledTime;
    @NonNull
    public final TextView untilTv;
    @NonNull
    public final AppCompatRadioButton untilUnpause;

    public FragmentPauseInternetBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView learnMoreTextView,
            @NonNull PrimaryButton pauseInternet,
            @NonNull TextView pauseInternetCancelBtn,
            @NonNull TextView pauseInternetHeading,
            @NonNull RadioGroup pauseTypeRadioGroup,
            @NonNull ShapeableImageView startTimeOuterContainer,
            @NonNull TextView startTimeTextView,
            @NonNull SecondaryButton timeIncrease,
            @NonNull AppCompatRadioButton untilScheduledTime,
            @NonNull TextView untilTv,
            @NonNull AppCompatRadioButton untilUnpause) {
        this.rootView = rootView;
        this.learnMoreTextView = learnMoreTextView;
        this.pauseInternet = pauseInternet;
        this.pauseInternetCancelBtn = pauseInternetCancelBtn;
        this.pauseInternetHeading = pauseInternetHeading;
        this.pauseTypeRadioGroup = pauseTypeRadioGroup;
        this.startTimeOuterContainer = startTimeOuterContainer;
        this.startTimeTextView = startTimeTextView;
        this.timeIncrease = timeIncrease;
        this.untilScheduledTime = untilScheduledTime;
        this.untilTv = untilTv;
        this.untilUnpause = untilUnpause;
    }

    /**
     * Covariant override: callers receive the ConstraintLayout type where ViewBinding promises
     * only a View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
