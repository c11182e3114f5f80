/*
 * Holds an icon and a text label under a ConstraintLayout root. The constructor stores the three
 * views it receives, and getRoot returns the root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageLabelBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final TextView labelView;

    public ImageLabelBinding(final ConstraintLayout rootLayout, final ImageView iconView, final TextView labelView,
            final int variant) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
