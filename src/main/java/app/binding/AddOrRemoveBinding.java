/*
 * Binds the add-or-remove-device layout to typed fields: inflate builds the view tree, and bind
 * finds each required child by id and hands them to the constructor, which only stores them. The
 * fields give the screen direct access to its texts, containers, avatar views and three recycler
 * views, and getRoot returns the top ConstraintLayout. A second set of getters exposes some of the
 * same fields under the names the screen's observers use, and fetches four more views straight
 * from the root. If any required child is absent, bind throws before a binding is built and names
 * the first one it missed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.parentalcontrols.DeviceGroupImageView;

/**
 * The views of layout {@code fragment_add_or_remove_device}, looked up by id; a missing required view fails the binding.
 */
public final class AddOrRemoveBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the view it was given to this type, and getRoot returns
     * it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView addOrRemoveTxt;

    @NonNull
    public final TextView assignedDeviceText;

    @NonNull
    public final RecyclerView assignedListRecyclerview;

    @NonNull
    public final TextView deviceGroupNameText;

    @NonNull
    public final TextView deviceListAvatarImageView;

    @NonNull
    public final ConstraintLayout deviceListConstrain;

    @NonNull
    public final TextView deviceListGroupNameCount;

    @NonNull
    public final TextView deviceListGroupNameLabel;

    @NonNull
    public final RecyclerView deviceListRecyclerview;

    @NonNull
    public final TextView deviceTotalCount;

    /**
     * Typed as the app's own DeviceGroupImageView, so the layout's pfpView element must be that
     * class or bind's assignment fails with a ClassCastException.
     */
    @NonNull
    public final DeviceGroupImageView pfpView;

    @NonNull
    public final ShapeableImageView secondaryAvatarImage;

    @NonNull
    public final ConstraintLayout unAssignConstrain;

    @NonNull
    public final TextView unAssignedDeviceCount;

    @NonNull
    public final TextView unAssignedDeviceLable;

    @NonNull
    public final TextView unAssignedDeviceText;

    @NonNull
    public final RecyclerView unAssignedListRecyclerview;

    /**
     * Stores each view as given and checks nothing; bind is what ensures every argument was found
     * in the layout, so code calling this directly must pass non-null views itself.
     */
    public AddOrRemoveBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addOrRemoveTxt,
            @NonNull TextView assignedDeviceText,
            @NonNull RecyclerView assignedListRecyclerview,
            @NonNull TextView deviceGroupNameText,
            @NonNull TextView deviceListAvatarImageView,
            @NonNull ConstraintLayout deviceListConstrain,
            @NonNull TextView deviceListGroupNameCount,
            @NonNull TextView deviceListGroupNameLabel,
            @NonNull RecyclerView deviceListRecyclerview,
            @NonNull TextView deviceTotalCount,
            @NonNull DeviceGroupImageView pfpView,
            @NonNull ShapeableImageView secondaryAvatarImage,
            @NonNull ConstraintLayout unAssignConstrain,
            @NonNull TextView unAssignedDeviceCount,
            @NonNull TextView unAssignedDeviceLable,
            @NonNull TextView unAssignedDeviceText,
            @NonNull RecyclerView unAssignedListRecyclerview) {
        this.rootView = rootView;
        this.addOrRemoveTxt = addOrRemoveTxt;
        this.assignedDeviceText = assignedDeviceText;
        this.assignedListRecyclerview = assignedListRecyclerview;
        this.deviceGroupNameText = deviceGroupNameText;
        this.deviceListAvatarImageView = deviceListAvatarImageView;
        this.deviceListConstrain = deviceListConstrain;
        this.deviceListGroupNameCount = deviceListGroupNameCount;
        this.deviceListGroupNameLabel = deviceListGroupNameLabel;
        this.deviceListRecyclerview = deviceListRecyclerview;
        this.deviceTotalCount = deviceTotalCount;
        this.pfpView = pfpView;
        this.secondaryAvatarImage = secondaryAvatarImage;
        this.unAssignConstrain = unAssignConstrain;
        this.unAssignedDeviceCount = unAssignedDeviceCount;
        this.unAssignedDeviceLable = unAssignedDeviceLable;
        this.unAssignedDeviceText = unAssignedDeviceText;
        this.unAssignedListRecyclerview = unAssignedListRecyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Views the observers of the screen (AddOrRemoveUpdater) name. The lines and the footer views are
    // looked up in the root; the rest are the fields above under the updater's names.
    @NonNull
    public TextView getCountText() {
        // The total device count text; getCountLabel gives the group-name count text instead.
        return deviceTotalCount;
    }

    @NonNull
    public TextView getCountLabel() {
        return deviceListGroupNameCount;
    }

    /**
     * Not the binding's root: this is the unassigned-device container, while getRoot gives the
     * whole layout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return unAssignConstrain;
    }

    /**
     * The unassigned-device count text; the total count comes from getCountText.
     */
    @NonNull
    public TextView getMaxCountText() {
        return unAssignedDeviceCount;
    }

    @NonNull
    public ConstraintLayout getHeaderView() {
        return deviceListConstrain;
    }

    /**
     * Found by a fresh search of the tree on every call and not cached; bind never looks for this
     * id, so making the binding does not check that it is present.
     */
    @NonNull
    public View getDividerOne() {
        return rootView.findViewById(R.id.assign_view_line);
    }

    @NonNull
    public View getDividerTwo() {
        return rootView.findViewById(R.id.view_line);
    }

    @NonNull
    public View getFooterDivider() {
        return rootView.findViewById(R.id.footer_divider);
    }

    @NonNull
    public View getFooterView() {
        return rootView.findViewById(R.id.footer_view);
    }

    /**
     * Inflates with no parent and attaches nothing, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static AddOrRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddOrRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout's own root rather than
        // parent, and that root is what bind needs; a non-null parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.fragment_add_or_remove_device, parent, false);
        // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddOrRemoveBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each step sets id before its lookup, so breaking out of this block leaves id naming the
        // view that was not found; falling through to the return means all were present.
        missingId: {
            // The lookups run in this fixed order, so when several views are absent the earliest
            // in the sequence is reported. For example, if only device_list_constrain is absent,
            // the five lookups before it succeed, id holds R.id.device_list_constrain at the
            // break, and the message names that id.
            id = R.id.add_or_remove_txt;
            TextView addOrRemoveTxt = ViewBindings.findChildViewById(rootView, id);
            if (addOrRemoveTxt == null) {
                break missingId;
            }

            id = R.id.assigned_device_text;
            TextView assignedDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (assignedDeviceText == null) {
                break missingId;
            }

            id = R.id.assigned_list_recyclerview;
            RecyclerView assignedListRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (assignedListRecyclerview == null) {
                break missingId;
            }

            id = R.id.device_group_name_text;
            TextView deviceGroupNameText = ViewBindings.findChildViewById(rootView, id);
            if (deviceGroupNameText == null) {
                break missingId;
            }

            id = R.id.device_list_avatar_image_view;
            TextView deviceListAvatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (deviceListAvatarImageView == null) {
                break missingId;
            }

            id = R.id.device_list_constrain;
            ConstraintLayout deviceListConstrain = ViewBindings.findChildViewById(rootView, id);
            if (deviceListConstrain == null) {
                break missingId;
            }

            id = R.id.device_list_group_name_count;
            TextView deviceListGroupNameCount = ViewBindings.findChildViewById(rootView, id);
            if (deviceListGroupNameCount == null) {
                break missingId;
            }

            id = R.id.device_list_group_name_label;
            TextView deviceListGroupNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceListGroupNameLabel == null) {
                break missingId;
            }

            id = R.id.device_list_recyclerview;
            RecyclerView deviceListRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (deviceListRecyclerview == null) {
                break missingId;
            }

            id = R.id.device_total_count;
            TextView deviceTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (deviceTotalCount == null) {
                break missingId;
            }

            id = R.id.pfpView;
            DeviceGroupImageView pfpView = ViewBindings.findChildViewById(rootView, id);
            if (pfpView == null) {
                break missingId;
            }

            id = R.id.secondaryAvatarImage;
            ShapeableImageView secondaryAvatarImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAvatarImage == null) {
                break missingId;
            }

            id = R.id.un_assign_constrain;
            ConstraintLayout unAssignConstrain = ViewBindings.findChildViewById(rootView, id);
            if (unAssignConstrain == null) {
                break missingId;
            }

            id = R.id.un_assigned_device_count;
            TextView unAssignedDeviceCount = ViewBindings.findChildViewById(rootView, id);
            if (unAssignedDeviceCount == null) {
                break missingId;
            }

            id = R.id.un_assigned_device_lable;
            TextView unAssignedDeviceLable = ViewBindings.findChildViewById(rootView, id);
            if (unAssignedDeviceLable == null) {
                break missingId;
            }

            id = R.id.un_assigned_device_text;
            TextView unAssignedDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (unAssignedDeviceText == null) {
                break missingId;
            }

            id = R.id.un_assigned_list_recyclerview;
            RecyclerView unAssignedListRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (unAssignedListRecyclerview == null) {
                break missingId;
            }

            // The cast runs only after every child was found, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException rather than with the
            // missing-view error.
            return new AddOrRemoveBinding((ConstraintLayout) rootView, addOrRemoveTxt, assignedDeviceText, assignedListRecyclerview, deviceGroupNameText, deviceListAvatarImageView, deviceListConstrain, deviceListGroupNameCount, deviceListGroupNameLabel, deviceListRecyclerview, deviceTotalCount, pfpView, secondaryAvatarImage, unAssignConstrain, unAssignedDeviceCount, unAssignedDeviceLable, unAssignedDeviceText, unAssignedListRecyclerview);
        }
        // Resources.getResourceName returns the full name of the form package:id/pfpView, so the
        // message shows a readable id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a dedicated type, for an incomplete layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
