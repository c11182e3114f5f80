/*
 * Binds the assign-devices layout to typed fields: inflate creates the view tree, and bind finds
 * each required child by id and passes them to the constructor, which only stores them. The fields
 * give the screen direct access to its headings, the cancel, done and switch-group controls, and
 * the two device lists with their containers, and getRoot returns the top ConstraintLayout. Each
 * child is looked up once, when the binding is made, and never searched for again. If any is
 * absent, bind throws before a binding exists and names the first one it missed.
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
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.parentalcontrols.DeviceGroupImageView;

/**
 * The views of layout {@code fragment_assign_devices}, looked up by id; a missing required view fails the binding.
 */
public final class AssignDevicesBinding implements ViewBinding {
    /**
     * The layout's top view: bind casts its argument to this type and getRoot hands it back.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView allDeviceAssignedHeading;

    @NonNull
    public final ConstraintLayout assignConstrain;

    @NonNull
    public final TextView assignDeviceCancelBtn;

    @NonNull
    public final TextView assignDevicesHeading;

    @NonNull
    public final RecyclerView assignedDevicesRecyclerView;

    @NonNull
    public final TextView avatarImageView;

    @NonNull
    public final TextView deviceTotalCount;

    /**
     * Typed as the app's PrimaryButton, so the layout's done_btn must be that class or bind's
     * assignment fails with a ClassCastException.
     */
    @NonNull
    public final PrimaryButton doneBtn;

    @NonNull
    public final TextView groupNameCount;

    @NonNull
    public final TextView groupNameLabel;

    @NonNull
    public final DeviceGroupImageView pfpView;

    @NonNull
    public final TextView switchDeviceGroup;

    @NonNull
    public final TextView switchDeviceText;

    @NonNull
    public final ConstraintLayout unAssignConstrain;

    @NonNull
    public final TextView unAssignedDeviceCount;

    @NonNull
    public final TextView unAssignedDeviceLable;

    @NonNull
    public final RecyclerView unAssignedDevicesRecyclerView;

    /**
     * Only stores what it is given; bind is what ensures each view came from the layout, so a
     * direct caller must pass non-null views.
     */
    public AssignDevicesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView allDeviceAssignedHeading,
            @NonNull ConstraintLayout assignConstrain,
            @NonNull TextView assignDeviceCancelBtn,
            @NonNull TextView assignDevicesHeading,
            @NonNull RecyclerView assignedDevicesRecyclerView,
            @NonNull TextView avatarImageView,
            @NonNull TextView deviceTotalCount,
            @NonNull PrimaryButton doneBtn,
            @NonNull TextView groupNameCount,
            @NonNull TextView groupNameLabel,
            @NonNull DeviceGroupImageView pfpView,
            @NonNull TextView switchDeviceGroup,
            @NonNull TextView switchDeviceText,
            @NonNull ConstraintLayout unAssignConstrain,
            @NonNull TextView unAssignedDeviceCount,
            @NonNull TextView unAssignedDeviceLable,
            @NonNull RecyclerView unAssignedDevicesRecyclerView) {
        this.rootView = rootView;
        this.allDeviceAssignedHeading = allDeviceAssignedHeading;
        this.assignConstrain = assignConstrain;
        this.assignDeviceCancelBtn = assignDeviceCancelBtn;
        this.assignDevicesHeading = assignDevicesHeading;
        this.assignedDevicesRecyclerView = assignedDevicesRecyclerView;
        this.avatarImageView = avatarImageView;
        this.deviceTotalCount = deviceTotalCount;
        this.doneBtn = doneBtn;
        this.groupNameCount = groupNameCount;
        this.groupNameLabel = groupNameLabel;
        this.pfpView = pfpView;
        this.switchDeviceGroup = switchDeviceGroup;
        this.switchDeviceText = switchDeviceText;
        this.unAssignConstrain = unAssignConstrain;
        this.unAssignedDeviceCount = unAssignedDeviceCount;
        this.unAssignedDeviceLable = unAssignedDeviceLable;
        this.unAssignedDevicesRecyclerView = unAssignedDevicesRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree without a parent and attaches it nowhere.
     */
    @NonNull
    public static AssignDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssignDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout's own root, which bind must
        // receive; a non-null parent is used only for the root's layout params.
        View root = inflater.inflate(R.layout.fragment_assign_devices, parent, false);
        // parent must be non-null when attachToParent is true, since the view is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssignDevicesBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each lookup first writes its id, so after a break id names the view that was absent, and
        // reaching the return means all were found.
        missingId: {
            id = R.id.all_device_assigned_heading;
            TextView allDeviceAssignedHeading = ViewBindings.findChildViewById(rootView, id);
            if (allDeviceAssignedHeading == null) {
                break missingId;
            }

            id = R.id.assign_constrain;
            ConstraintLayout assignConstrain = ViewBindings.findChildViewById(rootView, id);
            if (assignConstrain == null) {
                break missingId;
            }

            id = R.id.assignDeviceCancel_btn;
            TextView assignDeviceCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (assignDeviceCancelBtn == null) {
                break missingId;
            }

            id = R.id.assign_devices_heading;
            TextView assignDevicesHeading = ViewBindings.findChildViewById(rootView, id);
            if (assignDevicesHeading == null) {
                break missingId;
            }

            id = R.id.assigned_devices_recycler_view;
            RecyclerView assignedDevicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (assignedDevicesRecyclerView == null) {
                break missingId;
            }

            id = R.id.avatar_image_view;
            TextView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.device_total_count;
            TextView deviceTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (deviceTotalCount == null) {
                break missingId;
            }

            // Example: if only done_btn is absent, the seven lookups before it succeed, id is
            // R.id.done_btn at the break, and the message names it; views later in the sequence
            // are never searched.
            id = R.id.done_btn;
            PrimaryButton doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.group_name_count;
            TextView groupNameCount = ViewBindings.findChildViewById(rootView, id);
            if (groupNameCount == null) {
                break missingId;
            }

            id = R.id.group_name_label;
            TextView groupNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (groupNameLabel == null) {
                break missingId;
            }

            // pfpView must also be the app's DeviceGroupImageView; a view of another class there
            // throws at this assignment.
            id = R.id.pfpView;
            DeviceGroupImageView pfpView = ViewBindings.findChildViewById(rootView, id);
            if (pfpView == null) {
                break missingId;
            }

            id = R.id.switch_device_group;
            TextView switchDeviceGroup = ViewBindings.findChildViewById(rootView, id);
            if (switchDeviceGroup == null) {
                break missingId;
            }

            id = R.id.switch_device_text;
            TextView switchDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (switchDeviceText == null) {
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

            id = R.id.un_assigned_devices_recycler_view;
            RecyclerView unAssignedDevicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (unAssignedDevicesRecyclerView == null) {
                break missingId;
            }

            // The root is cast only after all seventeen children were found, so a root of another
            // type fails with a ClassCastException instead of the missing-view error.
            return new AssignDevicesBinding((ConstraintLayout) rootView, allDeviceAssignedHeading, assignConstrain, assignDeviceCancelBtn, assignDevicesHeading, assignedDevicesRecyclerView, avatarImageView, deviceTotalCount, doneBtn, groupNameCount, groupNameLabel, pfpView, switchDeviceGroup, switchDeviceText, unAssignConstrain, unAssignedDeviceCount, unAssignedDeviceLable, unAssignedDevicesRecyclerView);
        }
        // getResourceName yields the full name of the form package:id/done_btn, so the message
        // carries a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a dedicated type, for an incomplete layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
