/*
 * Keeps references to the sensitivity setup screen's views for a fragment to use. The constructor
 * stores them without lookups or checks. inflate delegates creating the views to BindingFactory
 * and casts what it returns to this type.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding2.BindingFactory;

/**
 * The views of layout {@code fragment_sensitivity_level} that the setup screen uses: the save
 * button, the notification switch, the ruler seek bar, the heading and two links.
 */
public final class SensitivityLevelBinding implements ViewBinding {
    /**
     * Returned by getRoot; the six other fields are views inside this root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton completeSetupBtn;

    /**
     * Declared as a Switch, so callers get Switch methods such as isChecked and
     * setOnCheckedChangeListener on it.
     */
    @NonNull
    public final android.widget.Switch doneButton;

    /**
     * Typed as the app's RulerSeekBar rather than a framework SeekBar, so callers reach that
     * class's own methods through this field.
     */
    @NonNull
    public final com.pelvatix.homeapp.altaza.setup.view.fragment.RulerSeekBar sensitivitySeekBar;

    @NonNull
    public final android.widget.TextView sensitivityText;

    @NonNull
    public final android.widget.TextView closeButton;

    @NonNull
    public final android.widget.TextView nextButton;

    /**
     * Assigns each argument in order; the annotations do not make it check for null.
     */
    public SensitivityLevelBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton completeSetupBtn,
            @NonNull android.widget.Switch doneButton,
            @NonNull com.pelvatix.homeapp.altaza.setup.view.fragment.RulerSeekBar sensitivitySeekBar,
            @NonNull android.widget.TextView sensitivityText,
            @NonNull android.widget.TextView closeButton,
            @NonNull android.widget.TextView nextButton) {
        this.rootView = rootView;
        this.completeSetupBtn = completeSetupBtn;
        this.doneButton = doneButton;
        this.sensitivitySeekBar = sensitivitySeekBar;
        this.sensitivityText = sensitivityText;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link BindingFactory} variant 10 looks up the views. */
    @NonNull
    public static SensitivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the factory to return a SensitivityLevelBinding for this argument,
        // otherwise ClassCastException. No parent is passed, so the root is returned detached.
        return (SensitivityLevelBinding) new BindingFactory(10).invoke(inflater);
    }
}
