/*
 * Holds a ConstraintLayout root with a text view and a primary button. The constructor stores the
 * three views in the order given, and getRoot returns the root so a caller can attach or display
 * the layout.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.homeapp.common.utils.PrimaryButton;

import androidx.viewbinding.ViewBinding;

public final class PrimaryButtonTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView textView;

    public final PrimaryButton primaryButton;

    public PrimaryButtonTextBinding(final ConstraintLayout rootLayout, final TextView textView,
            final PrimaryButton primaryButton) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.primaryButton = primaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
