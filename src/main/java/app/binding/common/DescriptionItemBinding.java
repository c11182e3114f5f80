/*
 * Holds the views of several small layouts behind one ViewBinding type, with variant recording
 * which layout the three view slots came from. The static bind methods look up required children
 * by ID, throwing a NullPointerException that names the first missing ID, and pass them to a
 * constructor whose parameter order decides which slot each view lands in. getRoot goes through
 * getRootView, whose switch on variant picks both the slot and the cast, so a variant that does
 * not match the stored view types fails with ClassCastException.
 */
package app.binding.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

import androidx.viewbinding.ViewBinding;

public final class DescriptionItemBinding implements ViewBinding {
    public final int variant;
    public final View rootView;
    public final View contentView;
    public final View thumbView;

    public DescriptionItemBinding(View rootView, View contentView, View thumbView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentView = contentView;
        this.thumbView = thumbView;
    }

    /**
     * Fixes variant 7 and stores root in contentView, the slot getRootView returns for that
     * variant; bindWithThumb passes the same FrameLayout as root and backgroundLayout, so both
     * slots hold it.
     */
    public DescriptionItemBinding(FrameLayout root, FrameLayout backgroundLayout, View ivIconOption) {
        this.variant = 7;
        this.contentView = root;
        this.thumbView = ivIconOption;
        this.rootView = backgroundLayout;
    }

    public DescriptionItemBinding(ConstraintLayout root, View divider, View tvDescription, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.thumbView = divider;
        this.contentView = tvDescription;
    }

    public static DescriptionItemBinding bindWithDescription(View rootView) {
        // idx holds the ID currently being looked up, so if description is found but tvName is
        // not, the exception names tvName.
        int idx = R.id.description;
        TextView contentView = ViewBindings.findChildViewById(rootView, R.id.description);
        if (contentView != null) {
            idx = R.id.tvName;
            TextView thumbView = ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (thumbView != null) {
                // Through this constructor's parameter order, the description view lands in
                // thumbView and tvName in contentView.
                return new DescriptionItemBinding((ConstraintLayout) rootView, contentView, thumbView, 4);
            }
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DescriptionItemBinding bindWithThumb(View rootView) {
        // The cast runs before the lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when the thumb exists.
        FrameLayout root1 = (FrameLayout) rootView;
        View thumbView = ViewBindings.findChildViewById(rootView, R.id.thumb);
        if (thumbView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.thumb);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new DescriptionItemBinding(root1, root1, thumbView);
        }
    }

    public View getRootView() {
        // Variants 1, 2 and 4 to 6 go through getConstraintRoot; 0 returns rootView uncast, and
        // any value outside 0 to 7 is cast to RelativeLayout.
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            case 3:
                return (NestedScrollView) this.rootView;
            case 4:
                return getConstraintRoot();
            case 5:
                return getConstraintRoot();
            case 6:
                return getConstraintRoot();
            case 7:
                return (FrameLayout) this.contentView;
            default:
                return (RelativeLayout) this.rootView;
        }
    }

    /**
     * Every branch casts rootView to ConstraintLayout, so the result does not depend on variant.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (this.variant) {
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            case 5:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /** The list of the Wi-Fi networks page (variant 3), or the indicator row's frame (variant 7). */
    public ViewGroup getContainer() {
        // There is no variant check: for variant 4 this slot holds tvName, a TextView, so the cast
        // throws.
        return (ViewGroup) this.contentView;
    }

    /** The Wi-Fi networks page (variant 3): the banner slot above the list. */
    public LinearLayout getBannerContainer() {
        return (LinearLayout) this.thumbView;
    }

    @Override
    public View getRoot() {
        return getRootView();
    }

    /** The row's button (tvTryAgain in the home awareness error card). */
    public View getActionButton() {
        return thumbView;
    }

    /** The indicator row's thumb (row_indicator, bindWithThumb). */
    public View getThumb() {
        return thumbView;
    }
}
