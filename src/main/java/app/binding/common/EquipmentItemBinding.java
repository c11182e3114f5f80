/*
 * Covers several list-row and card layouts with one ViewBinding, keeping four child views in
 * generic slots and tagging the source layout with variant. The inflate methods create a row under
 * a RecyclerView without attaching it, and bindGroup takes an already inflated view; all three
 * look up required IDs in order and throw a NullPointerException naming the first absent one. The
 * equipment-row constructor also fills named fields beside the generic slots. The typed root
 * getters cast rootView whatever the variant, so a caller must pick the getter that matches the
 * real root type.
 */
package app.binding.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

import androidx.viewbinding.ViewBinding;

public final class EquipmentItemBinding implements ViewBinding {
    /**
     * Tag of the source layout, passed in or fixed by a constructor; the typed root getters switch
     * on it, but every branch of each switch casts alike.
     */
    public final int variant;
    public final ViewGroup rootView;
    public final View iconView;
    public final View dividerView;
    public final View headingView;
    public final View lineView;

    /**
     * Generic form in which itemView goes to lineView; inflateEquipment uses it with variant 7.
     */
    public EquipmentItemBinding(ViewGroup rootView, View iconView, View dividerView,
                                View headingView, View itemView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.headingView = headingView;
        this.lineView = itemView;
    }

    /**
     * Generic form with another order: heading to headingView, bottomPadding to iconView,
     * recyclerView to dividerView and device_name to lineView. Because its second and fifth
     * parameters are TextView, Java picks it over the other six-argument constructor whenever both
     * of those arguments are TextViews.
     */
    public EquipmentItemBinding(ViewGroup rootView, TextView heading, View bottomPadding,
                                View recyclerView, TextView device_name, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.headingView = heading;
        this.iconView = bottomPadding;
        this.dividerView = recyclerView;
        this.lineView = device_name;
    }

    /**
     * Variant 6, built by bindGroup: the ConstraintLayout passed last goes to dividerView, which
     * getActionView returns.
     */
    public EquipmentItemBinding(ConstraintLayout root, ImageView quickTour, TextView zoomInIcon,
                                TextView zoomOutIcon, ConstraintLayout speedTestEntry) {
        this.variant = 6;
        this.rootView = root;
        this.iconView = quickTour;
        this.headingView = zoomInIcon;
        this.lineView = zoomOutIcon;
        this.dividerView = speedTestEntry;
    }

    /**
     * Variant 8: iconView holds a CardView and dividerView a TextView.
     */
    public EquipmentItemBinding(ConstraintLayout root, TextView quickTour, CardView tvExcellenceIcon,
                                TextView percentDownloadComplete, TextView device_name) {
        this.variant = 8;
        this.rootView = root;
        this.headingView = quickTour;
        this.iconView = tvExcellenceIcon;
        this.lineView = percentDownloadComplete;
        this.dividerView = device_name;
    }

    /**
     * Variant 9: the PrimaryButton goes to dividerView, so getActionView returns the button rather
     * than the card.
     */
    public EquipmentItemBinding(ConstraintLayout root, PrimaryButton quickTour, ImageView tvExcellenceIcon, TextView percentDownloadComplete, TextView device_name) {
        this.variant = 9;
        this.rootView = root;
        this.dividerView = quickTour;
        this.iconView = tvExcellenceIcon;
        this.headingView = percentDownloadComplete;
        this.lineView = device_name;
    }

    /**
     * The views of the connected device's equipment row (layout connected_description_equipment_item),
     * under their own names; the other variants leave them null.
     */
    public ConstraintLayout rootLayout;
    public ImageView arrowIcon;
    public View barrier;
    public ConstraintLayout container;
    public TextView descriptionText;
    public ImageView equipmentIcon;
    public TextView headingText;
    public TextView locationText;

    /**
     * Variant 10, the equipment row: the root layout also serves as the clickable container. The
     * generic fields hold the icon, barrier, heading and location.
     */
    public EquipmentItemBinding(ConstraintLayout rootLayout, ImageView arrowIcon, View barrier,
                                ConstraintLayout container, TextView descriptionText, ImageView equipmentIcon,
                                TextView headingText, TextView locationText) {
        this.variant = 10;
        this.rootView = rootLayout;
        this.iconView = equipmentIcon;
        this.dividerView = barrier;
        this.headingView = headingText;
        this.lineView = locationText;
        // arrowIcon, container and descriptionText have no generic slot, so the generic getters
        // cannot reach them; only these named fields hold them.
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.barrier = barrier;
        this.container = container;
        this.descriptionText = descriptionText;
        this.equipmentIcon = equipmentIcon;
        this.headingText = headingText;
        this.locationText = locationText;
    }

    public static EquipmentItemBinding bindGroup(View rootView) {
        int idx = R.id.deviceGroupCreateImageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.deviceGroupCreateImageView);
        if (imageView != null) {
            idx = R.id.deviceGroupCreateOrEnroll;
            TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.deviceGroupCreateOrEnroll);
            if (textView1 != null) {
                idx = R.id.deviceGroupTitle;
                TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.deviceGroupTitle);
                if (textView2 != null) {
                    ConstraintLayout _rootView;
                    // The cast comes after all three lookups, so a root that has every ID but is
                    // of another type throws ClassCastException rather than the missing-ID error.
                    _rootView = (ConstraintLayout) rootView;
                    // Resolves to the variant 6 constructor: iconView is the image, headingView
                    // the create-or-enroll text, lineView the title and dividerView the card root.
                    return new EquipmentItemBinding(_rootView, imageView, textView1, textView2, _rootView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static EquipmentItemBinding inflateTlmOptions(LayoutInflater inflater, RecyclerView recyclerView) {
        // Passing the RecyclerView with false gives the row the parent's layout params without
        // attaching it, leaving the RecyclerView to add it later.
        View itemView = inflater.inflate(R.layout.adapter_tlm_options_item, recyclerView, false);
        int idx = R.id.description;
        TextView view1 = ViewBindings.findChildViewById(itemView, R.id.description);
        if (view1 != null) {
            idx = R.id.moreInfoImageview;
            ImageView imageView = ViewBindings.findChildViewById(itemView, R.id.moreInfoImageview);
            if (imageView != null) {
                idx = R.id.tlmOptionsItemSwitch;
                Switch dotsIconView = ViewBindings.findChildViewById(itemView, R.id.tlmOptionsItemSwitch);
                if (dotsIconView != null) {
                    idx = R.id.tvName;
                    TextView textView2 = ViewBindings.findChildViewById(itemView, R.id.tvName);
                    if (textView2 != null) {
                        // Picks the TextView-typed constructor, so the description goes to
                        // headingView, the info image to iconView, the switch to dividerView and
                        // tvName to lineView, tagged variant 3.
                        return new EquipmentItemBinding((ConstraintLayout) itemView, view1, imageView, dotsIconView, textView2, 3);
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static EquipmentItemBinding inflateEquipment(LayoutInflater inflater, RecyclerView recyclerView) {
        View itemView = inflater.inflate(R.layout.equipment_single_item, recyclerView, false);
        int idx = R.id.arrow_icon;
        ImageView button1ImageView = ViewBindings.findChildViewById(itemView, R.id.arrow_icon);
        if (button1ImageView != null) {
            ConstraintLayout _rootView1;
            // The cast runs after the arrow lookup but before the others, so a row whose root is
            // not a ConstraintLayout throws ClassCastException ahead of a missing heading_text
            // error.
            _rootView1 = (ConstraintLayout) itemView;
            idx = R.id.heading_text;
            TextView button1TextView = ViewBindings.findChildViewById(itemView, R.id.heading_text);
            if (button1TextView != null) {
                idx = R.id.view_line;
                View button2Button = ViewBindings.findChildViewById(itemView, R.id.view_line);
                if (button2Button != null) {
                    // The ImageView second argument rules out the TextView-typed constructor, so
                    // this one fills iconView with the arrow, dividerView with the row itself,
                    // headingView with the heading and lineView with view_line.
                    return new EquipmentItemBinding((ViewGroup) itemView, button1ImageView, _rootView1, button1TextView, button2Button, 7);
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each branch makes the same cast; for variants 6, 8, 9 and 10, whose constructors take a
     * ConstraintLayout root, it throws ClassCastException.
     */
    public final LinearLayout getLinearRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            case 4:
                return (LinearLayout) this.rootView;
            case 5:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * The same cast in every branch, so the variant number does not change the result.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.variant) {
            case 1:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 6:
                return (ConstraintLayout) this.rootView;
            case 7:
                return (ConstraintLayout) this.rootView;
            case 8:
                return (ConstraintLayout) this.rootView;
            case 9:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /** The card's title (deviceGroupTitle in the device-group card). */
    public View getTitleView() {
        return lineView;
    }

    /** The card's link text (deviceGroupCreateOrEnroll in the device-group card). */
    public View getLinkView() {
        return headingView;
    }

    /** The card's image (deviceGroupCreateImageView in the device-group card). */
    public View getImageView() {
        return iconView;
    }

    /** The view that takes the card's click (the card itself, or the set-up card's button). */
    public View getActionView() {
        // Returns the same field as getCardContent; for variant 7 that field holds the row root
        // itself.
        return dividerView;
    }

    /** The Wi-Fi backup setup card's content layout. */
    public View getCardContent() {
        return dividerView;
    }

    @Override
    public ViewGroup getRoot() {
        // Returns rootView uncast, so unlike the typed getters it cannot fail on a mismatched
        // variant.
        return rootView;
    }

    /** The device group card itself, as the home screen names it. */
    public ViewGroup getHomeDeviceGroupLayout() {
        return rootView;
    }
}
