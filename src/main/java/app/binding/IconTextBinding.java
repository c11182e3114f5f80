/*
 * Holds a ConstraintLayout root with a title, an icon and a description. Two constructors fill the
 * same fields and differ only in the order of the icon and title arguments.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView descriptionView;

    public IconTextBinding(final ConstraintLayout rootLayout, final TextView titleView, final ImageView iconView,
            final TextView descriptionView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }

    /**
     * Java chooses between the two constructors by the type of the second argument. An ImageView
     * second selects this one; a TextView second selects the one above.
     */
    public IconTextBinding(final ConstraintLayout rootLayout, final ImageView iconView, final TextView titleView,
            final TextView descriptionView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
