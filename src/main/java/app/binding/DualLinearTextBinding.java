/*
 * Binds a LinearLayout root, an inner LinearLayout and two text views. inflate builds the binding
 * from the progress layout with direct casts and findViewById calls.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DualLinearTextBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout innerContainer;

    public final TextView primaryText;

    public final TextView secondaryText;

    public DualLinearTextBinding(final LinearLayout rootLayout, final LinearLayout innerContainer,
            final TextView primaryText, final TextView secondaryText) {
        this.rootLayout = rootLayout;
        this.innerContainer = innerContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /** Inflates the progress layout without a parent and binds its two texts. */
    public static DualLinearTextBinding inflate(android.view.LayoutInflater inflater) {
        android.view.View root = inflater.inflate(com.pelvatix.homeapp.R.layout.progress_bar, null, false);
        // The inflated root fills both rootLayout and innerContainer, so the two fields refer to
        // one view. primaryText receives the progressDesc view and secondaryText the progressTitle
        // view. findViewById returns null for an ID not under root, and that null is stored as is.
        return new DualLinearTextBinding((LinearLayout) root, (LinearLayout) root,
            root.findViewById(com.pelvatix.homeapp.R.id.progressDesc), root.findViewById(com.pelvatix.homeapp.R.id.progressTitle));
    }
}
