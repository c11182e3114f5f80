/*
 * Holds an already-inflated ConstraintLayout with one secondary and one primary button, which the
 * caller supplies; getRoot hands the root back unchanged.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

public final class ButtonBarBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final SecondaryButton secondaryButton;
    public final PrimaryButton primaryButton;
    /**
     * Stores the views as given, with no null checks, so a null argument only fails later where
     * its field is used.
     */
    public ButtonBarBinding(ConstraintLayout rootView, SecondaryButton secondaryButton, PrimaryButton primaryButton) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
