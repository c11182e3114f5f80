/*
 * Holds plain references to the views of a dashboard session card and exposes them again under a
 * second set of names through getters. The constructor stores its twenty-two arguments as given,
 * with no lookup, inflate or null check, so whoever builds the object decides which view fills
 * each slot. Five views are reachable through two getters each: the root, the action button, the
 * remaining-session label, the remaining-session count and the next-billing-cycle text. Three
 * fields have no getter at all and are read only as public fields: the animation view, the
 * remaining-time text and the remaining-sessions container.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of the dashboard's Wi-Fi backup session card ({@code telviLiaSessionCard} in
 * fragment_home): the start/extend button, the session progress (an animation, a bar and one bar
 * per remaining session), the billing-cycle and remaining-session texts, the status, end time and
 * title texts.
 */
public final class ProgressViews implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final ConstraintLayout activeSessionInfoContainer;
    public final SecondaryButton buttonStartExtendSession;
    public final LottieAnimationView progressBarAnimation;
    public final ProgressBar progressBarSession;
    /**
     * Exactly seven per-session bars are held, reachable one by one through getPbSessionOne to
     * getPbSessionSeven.
     */
    public final ProgressBar progressSession1;
    public final ProgressBar progressSession2;
    public final ProgressBar progressSession3;
    public final ProgressBar progressSession4;
    public final ProgressBar progressSession5;
    public final ProgressBar progressSession6;
    public final ProgressBar progressSession7;
    public final LinearLayout remainingSessionsProgressBarContainer;
    public final TextView textViewNextBillingCycle;
    public final TextView textViewNextBillingCycleLabel;
    public final TextView textViewRemainingSessionCount;
    public final TextView textViewRemainingSessionLabel;
    public final TextView textViewSessionStatus;
    public final TextView textviewEndSessionTime;
    public final TextView textviewTitle;
    public final TextView tvTelviLiaRemainingTime;
    public final ConstraintLayout vwTelviLiaRemainingSessions;

    public ProgressViews(RelativeLayout rootView, ConstraintLayout activeSessionInfoContainer,
            SecondaryButton buttonStartExtendSession, LottieAnimationView progressBarAnimation,
            ProgressBar progressBarSession, ProgressBar progressSession1, ProgressBar progressSession2,
            ProgressBar progressSession3, ProgressBar progressSession4, ProgressBar progressSession5,
            ProgressBar progressSession6, ProgressBar progressSession7,
            LinearLayout remainingSessionsProgressBarContainer, TextView textViewNextBillingCycle,
            TextView textViewNextBillingCycleLabel, TextView textViewRemainingSessionCount,
            TextView textViewRemainingSessionLabel, TextView textViewSessionStatus,
            TextView textviewEndSessionTime, TextView textviewTitle, TextView tvTelviLiaRemainingTime,
            ConstraintLayout vwTelviLiaRemainingSessions) {
        this.rootView = rootView;
        this.activeSessionInfoContainer = activeSessionInfoContainer;
        this.buttonStartExtendSession = buttonStartExtendSession;
        this.progressBarAnimation = progressBarAnimation;
        this.progressBarSession = progressBarSession;
        this.progressSession1 = progressSession1;
        this.progressSession2 = progressSession2;
        this.progressSession3 = progressSession3;
        this.progressSession4 = progressSession4;
        this.progressSession5 = progressSession5;
        this.progressSession6 = progressSession6;
        this.progressSession7 = progressSession7;
        this.remainingSessionsProgressBarContainer = remainingSessionsProgressBarContainer;
        this.textViewNextBillingCycle = textViewNextBillingCycle;
        this.textViewNextBillingCycleLabel = textViewNextBillingCycleLabel;
        this.textViewRemainingSessionCount = textViewRemainingSessionCount;
        this.textViewRemainingSessionLabel = textViewRemainingSessionLabel;
        this.textViewSessionStatus = textViewSessionStatus;
        this.textviewEndSessionTime = textviewEndSessionTime;
        this.textviewTitle = textviewTitle;
        this.tvTelviLiaRemainingTime = tvTelviLiaRemainingTime;
        this.vwTelviLiaRemainingSessions = vwTelviLiaRemainingSessions;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** The card itself, as the dashboard's callbacks name it. */
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /** The button that starts a session, or extends the running one. */
    public SecondaryButton getSessionActionButton() {
        return buttonStartExtendSession;
    }

    /** The label before the remaining-session count; hidden when no session is left. */
    public TextView getTitle() {
        return textViewRemainingSessionLabel;
    }

    /** The remaining-session count; shows the no-session text when none is left. */
    public TextView getValue() {
        return textViewRemainingSessionCount;
    }

    // The session card's views under the names the Wi-Fi backup card callbacks use.

    public SecondaryButton getBtnStartExtend() {
        return buttonStartExtendSession;
    }

    /**
     * Returns the remaining-sessions bar container, which is a LinearLayout.
     */
    public LinearLayout getClBaseLayout() {
        return remainingSessionsProgressBarContainer;
    }

    public ConstraintLayout getLlActiveSession() {
        return activeSessionInfoContainer;
    }

    public ProgressBar getPbSessionOne() {
        return progressSession1;
    }

    public ProgressBar getPbSessionTwo() {
        return progressSession2;
    }

    public ProgressBar getPbSessionThree() {
        return progressSession3;
    }

    public ProgressBar getPbSessionFour() {
        return progressSession4;
    }

    public ProgressBar getPbSessionFive() {
        return progressSession5;
    }

    public ProgressBar getPbSessionSix() {
        return progressSession6;
    }

    public ProgressBar getPbSessionSeven() {
        return progressSession7;
    }

    /**
     * Returns the single session bar, not one of the seven per-session bars.
     */
    public ProgressBar getProgressBar() {
        return progressBarSession;
    }

    public TextView getTvEnds() {
        return textviewEndSessionTime;
    }

    /**
     * Same view as getValue, so text set through either name lands in one TextView.
     */
    public TextView getTvFreeSessionCount() {
        return textViewRemainingSessionCount;
    }

    /**
     * Same view as getTitle; visibility changed through either getter affects the one label.
     */
    public TextView getTvNumberOfSession() {
        return textViewRemainingSessionLabel;
    }

    /**
     * getTvLastBackup and getTvLastBackupTime both return the next-billing-cycle text, so a value
     * written through one is what the other shows.
     */
    public TextView getTvLastBackup() {
        return textViewNextBillingCycle;
    }

    public TextView getTvLastBackupLabel() {
        return textViewNextBillingCycleLabel;
    }

    public TextView getTvLastBackupTime() {
        return textViewNextBillingCycle;
    }

    public TextView getTvSessionActive() {
        return textViewSessionStatus;
    }

    public TextView getTvWiFiKey() {
        return textviewTitle;
    }
}
