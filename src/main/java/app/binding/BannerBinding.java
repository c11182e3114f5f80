/*
 * Holds the views of a banner layout, keeping its ConstraintLayout root and its action button.
 * bind checks that the action button, two image views and two text views all exist under the given
 * root, in a fixed order. The first one found missing ends the checks with a NullPointerException
 * that names it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

import androidx.viewbinding.ViewBinding;

public final class BannerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final SecondaryButton button;

    public BannerBinding(final ConstraintLayout rootLayout, final SecondaryButton button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    public static BannerBinding bind(final View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. id is reassigned
        // before every lookup, so after a break it holds the missing ID: a missing state icon
        // leaves id at R.id.imgBannerStateIcon.
        missingId: {
            id = R.id.banner_button_action;
            final SecondaryButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast runs only after the button check. A root that is not a ConstraintLayout
            // therefore throws ClassCastException only when the button was found.
            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.imgBannerCloseIcon;
            final ImageView imgBannerCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgBannerCloseIcon == null) {
                break missingId;
            }

            id = R.id.imgBannerStateIcon;
            final ImageView imgBannerStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgBannerStateIcon == null) {
                break missingId;
            }

            id = R.id.tvBannerDescription;
            final TextView tvBannerDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerDescription == null) {
                break missingId;
            }

            id = R.id.tvBannerTitle;
            final TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) {
                break missingId;
            }

            return new BannerBinding(rootLayout, button);
        }
        // getResourceName turns the numeric ID into its resource name for the message. The local
        // may share the label's name because Java keeps labels and variables apart.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
