/*
 * Wraps a layout whose only bound view is its ConstraintLayout root. getRoot returns the view
 * passed to the constructor.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public RootContainerBinding(final ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
