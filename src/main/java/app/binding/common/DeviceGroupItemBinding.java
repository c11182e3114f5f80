/*
 * Bundles the eleven views of several device-group layouts into one ViewBinding. Each of the five
 * constructors fixes its own variant, 1 to 5, and its own mapping of parameters onto the generic
 * fields, so one field holds different view types in different variants and must be read knowing
 * which constructor filled it. getRoot returns the root through getRootLayout as a
 * ConstraintLayout.
 */
package app.binding.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.parentalcontrols.DeviceGroupImageView;

import androidx.viewbinding.ViewBinding;

public final class DeviceGroupItemBinding implements ViewBinding {
    /**
     * Set to a fixed literal by each constructor; getRootLayout switches on it, but every branch
     * casts the same way.
     */
    public final int variant;
    /**
     * Typed as ViewGroup, but every constructor passes a ConstraintLayout here.
     */
    public final ViewGroup rootView;
    public final View groupHeader;
    public final View badgeView;
    public final ImageView iconView;
    public final View thumbnailView;
    public final View switchView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View footerView;
    public final View actionView;
    public final View dividerView;

    /**
     * Variant 2: groupHeader holds a Group, a ConstraintLayout helper that draws nothing itself,
     * and actionView holds a ConstraintLayout.
     */
    public DeviceGroupItemBinding(ConstraintLayout root, Group heading, ImageView quickTour, ImageView tvExcellenceIcon,
                                  ShapeableImageView speedTestEntry, View mediaButtons, TextView heading2, TextView deviceGroupCardviewTitle,
                                  TextView deviceGroupCardviewDescription, ConstraintLayout deviceRecyclerview, View guideline) {
        this.variant = 2;
        this.rootView = root;
        this.groupHeader = heading;
        this.badgeView = quickTour;
        this.iconView = tvExcellenceIcon;
        this.thumbnailView = speedTestEntry;
        this.switchView = mediaButtons;
        this.titleText = heading2;
        this.subtitleText = deviceGroupCardviewTitle;
        this.footerView = deviceGroupCardviewDescription;
        this.actionView = deviceRecyclerview;
        this.dividerView = guideline;
    }

    /**
     * Variant 4: groupHeader holds a CardView, switchView a PrimaryButton and thumbnailView a
     * ConstraintLayout, while actionView is a TextView.
     */
    public DeviceGroupItemBinding(ConstraintLayout root, CardView deviceGroupCardview, TextView divider4, ImageView plusIcon,
                                  ConstraintLayout tvDeviceName, TextView switchButton, PrimaryButton viewLine, TextView deviceEnrollmentButtontext,
                                  TextView deviceEnrollmentButtonimage, ImageView name, TextView section) {
        this.variant = 4;
        this.rootView = root;
        this.groupHeader = deviceGroupCardview;
        this.titleText = divider4;
        this.badgeView = plusIcon;
        this.thumbnailView = tvDeviceName;
        this.subtitleText = switchButton;
        this.switchView = viewLine;
        this.footerView = deviceEnrollmentButtontext;
        this.actionView = deviceEnrollmentButtonimage;
        this.iconView = name;
        this.dividerView = section;
    }

    /**
     * Variant 3: switchView holds a RecyclerView and dividerView a Barrier, so code expecting a
     * button in either slot gets the wrong type.
     */
    public DeviceGroupItemBinding(ConstraintLayout root, ConstraintLayout deviceGroupCardview, TextView divider4, TextView tvDeviceName,
                                  TextView divider1, ConstraintLayout switchButton, TextView downloadIcon, RecyclerView sectionDivider, Barrier imageView,
                                  DeviceGroupImageView plusIcon, ShapeableImageView name) {
        this.variant = 3;
        this.rootView = root;
        this.groupHeader = deviceGroupCardview;
        this.titleText = divider4;
        this.subtitleText = tvDeviceName;
        this.footerView = divider1;
        this.thumbnailView = switchButton;
        this.actionView = downloadIcon;
        this.switchView = sectionDivider;
        this.dividerView = imageView;
        this.badgeView = plusIcon;
        this.iconView = name;
    }

    /**
     * Variant 1: thumbnailView holds a FrameLayout, switchView and actionView hold
     * ConstraintLayouts, and dividerView holds the DeviceGroupImageView.
     */
    public DeviceGroupItemBinding(ConstraintLayout root, TextView divider4, ConstraintLayout deviceGroupCardview,
                                  TextView tvDeviceName, FrameLayout switchButton, ConstraintLayout downloadIcon,
                                  ConstraintLayout tvDeviceName2, DeviceGroupImageView bandwidthSelectedIcon,
                                  ImageView cross, ShapeableImageView desktop, TextView laptop) {
        this.variant = 1;
        this.rootView = root;
        this.titleText = divider4;
        this.groupHeader = deviceGroupCardview;
        this.subtitleText = tvDeviceName;
        this.thumbnailView = switchButton;
        this.switchView = downloadIcon;
        this.actionView = tvDeviceName2;
        this.dividerView = bandwidthSelectedIcon;
        this.badgeView = cross;
        this.iconView = desktop;
        this.footerView = laptop;
    }

    /**
     * Variant 5: the PrimaryButton goes to dividerView, which getPrimaryButton reads, and a
     * Barrier goes to actionView.
     */
    public DeviceGroupItemBinding(ConstraintLayout root, TextView device, ConstraintLayout deviceRoot,
                                  AppCompatTextView deviceConstraints, AppCompatTextView deviceIcon,
                                  AppCompatTextView deviceInfoText, ConstraintLayout divider2, Barrier barrier,
                                  PrimaryButton deviceOnline, DeviceGroupImageView verticalDivider, ShapeableImageView controlPanel) {
        this.variant = 5;
        this.rootView = root;
        this.titleText = device;
        this.groupHeader = deviceRoot;
        this.thumbnailView = deviceConstraints;
        this.switchView = deviceIcon;
        this.subtitleText = deviceInfoText;
        this.footerView = divider2;
        this.actionView = barrier;
        this.dividerView = deviceOnline;
        this.badgeView = verticalDivider;
        this.iconView = controlPanel;
    }

    /** Variant 5 (the group details' hero area): the pause internet / add devices button. */
    public View getPrimaryButton() {
        // Returns dividerView whatever the variant; only variant 5 stores a PrimaryButton there,
        // while variant 3 stores a Barrier and variant 4 a TextView.
        return dividerView;
    }

    public ConstraintLayout getRootLayout() {
        // Every constructor takes a ConstraintLayout root and rootView is final, so each branch's
        // identical cast succeeds for any variant.
        switch (this.variant) {
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override
    public ConstraintLayout getRoot() {
        return getRootLayout();
    }
}
