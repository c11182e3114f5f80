/*
 * Holds a caller-supplied ConstraintLayout root with one secondary and one primary button, passed
 * in that order; getRoot returns the root.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

public final class DialogButtonsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final SecondaryButton secondaryButton;
    public final PrimaryButton primaryButton;
    /**
     * Stores the views with no lookups or null checks.
     */
    public DialogButtonsBinding(ConstraintLayout rootView, SecondaryButton secondaryButton, PrimaryButton primaryButton) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
