/*
 * Keeps references to the silence-notifications screen's views for a fragment to use. The
 * constructor stores them without any lookups. The only way shown here to build one from the
 * layout is inflate, which delegates to ViewBindingFactory and casts its result.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.awareness.ViewBindingFactory;

/**
 * The views of layout {@code fragment_silence_notifications}: the apply, cancel and close buttons,
 * the group of silence options with its five choices, and the sub-heading.
 */
public final class SilenceNotificationsBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton silenceActionCallButton;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.SecondaryButton silenceClearButton;

    @NonNull
    public final android.widget.ImageView silenceBackButton;

    /**
     * RadioGroup keeps at most one of its direct RadioButton children checked, so checking one
     * option clears the one checked before.
     */
    @NonNull
    public final android.widget.RadioGroup silenceOptionsRg;

    /**
     * Each option is a separate AppCompatRadioButton field. The chosen option can be read from
     * these fields or from the group's checked id.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radio30min;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radio60min;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radio90min;

    @NonNull
    public final android.widget.TextView rsSubHeaderTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton turnOffNotifications;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton untilNextSchedule;

    public SilenceNotificationsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton silenceActionCallButton,
            @NonNull com.pelvatix.homeapp.common.utils.SecondaryButton silenceClearButton,
            @NonNull android.widget.ImageView silenceBackButton,
            @NonNull android.widget.RadioGroup silenceOptionsRg,
            @NonNull androidx.appcompat.widget.AppCompatRadioButton radio30min,
            @NonNull androidx.appcompat.widget.AppCompatRadioButton radio60min,
            @NonNull androidx.appcompat.widget.AppCompatRadioButton radio90min,
            @NonNull android.widget.TextView rsSubHeaderTitle,
            @NonNull androidx.appcompat.widget.AppCompatRadioButton turnOffNotifications,
            @NonNull androidx.appcompat.widget.AppCompatRadioButton untilNextSchedule) {
        this.rootView = rootView;
        this.silenceActionCallButton = silenceActionCallButton;
        this.silenceClearButton = silenceClearButton;
        this.silenceBackButton = silenceBackButton;
        this.silenceOptionsRg = silenceOptionsRg;
        this.radio30min = radio30min;
        this.radio60min = radio60min;
        this.radio90min = radio90min;
        this.rsSubHeaderTitle = rsSubHeaderTitle;
        this.turnOffNotifications = turnOffNotifications;
        this.untilNextSchedule = untilNextSchedule;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link ViewBindingFactory} index 17 looks up the views. */
    @NonNull
    public static SilenceNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the factory to return a SilenceNotificationsBinding for this argument,
        // otherwise ClassCastException. No parent is passed, so the root comes back detached.
        return (SilenceNotificationsBinding) new ViewBindingFactory(17).invoke(inflater);
    }
}
