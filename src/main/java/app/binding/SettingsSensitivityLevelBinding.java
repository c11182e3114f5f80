package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding2.BindingFactory;

/**
 * The views of layout {@code fragment_settings_sensitivity_level} that the settings screen uses:
 * the save button, the ruler seek bar, the heading and the leave link.
 */
public final class SettingsSensitivityLevelBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton completeSetupBtn;

    @NonNull
    public final com.pelvatix.homeapp.altaza.setup.view.fragment.RulerSeekBar sensitivitySeekBar;

    @NonNull
    public final android.widget.TextView sensitivityText;

    @NonNull
    public final android.widget.TextView actionBtn;

    public SettingsSensitivityLevelBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton completeSetupBtn,
            @NonNull com.pelvatix.homeapp.altaza.setup.view.fragment.RulerSeekBar sensitivitySeekBar,
            @NonNull android.widget.TextView sensitivityText,
            @NonNull android.widget.TextView actionBtn) {
        this.rootView = rootView;
        this.completeSetupBtn = completeSetupBtn;
        this.sensitivitySeekBar = sensitivitySeekBar;
        this.sensitivityText = sensitivityText;
        this.actionBtn = actionBtn;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link BindingFactory#inflateSensitivityLevel} looks up the views. */
    @NonNull
    public static SettingsSensitivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return (SettingsSensitivityLevelBinding) BindingFactory.inflateSensitivityLevel(inflater);
    }
}
