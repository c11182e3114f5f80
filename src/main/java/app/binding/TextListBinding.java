/*
 * Holds a ConstraintLayout root with a RecyclerView and a text view. getRoot returns the root, not
 * the text view.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class TextListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final TextView textView;

    /**
     * The root is the second argument here, after the text view, so callers must not pass it
     * first.
     */
    public TextListBinding(final TextView textView, final ConstraintLayout rootLayout,
            final RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
