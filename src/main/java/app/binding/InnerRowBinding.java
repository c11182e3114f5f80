/*
 * Holds a ConstraintLayout root, a text view, a nested binding for an included sub-layout and a
 * ConstraintLayout panel. getContentLayout also exposes that panel under another name.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home3.LayoutViewBinding;

import androidx.viewbinding.ViewBinding;

public final class InnerRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView textView;

    public final LayoutViewBinding innerBinding;

    public final ConstraintLayout rightPanel;

    public InnerRowBinding(final ConstraintLayout rootLayout, final TextView textView,
            final LayoutViewBinding innerBinding, final ConstraintLayout rightPanel) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.innerBinding = innerBinding;
        this.rightPanel = rightPanel;
    }

    // The names the fragment uses for these views.
    public ConstraintLayout getContentLayout() {
        // Gives back the stored rightPanel itself, so changes through either name act on the same
        // view.
        return rightPanel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
