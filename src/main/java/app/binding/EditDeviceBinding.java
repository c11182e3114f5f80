/*
 * Holds typed references to the edit-device screen's views: the name fields, their error icons and
 * texts, the room spinner, and the save and remove buttons. inflate produces the root and passes
 * it to bind, which looks up eleven required views in a fixed order and throws on the first one
 * absent. The constructor stores each view under its layout name. For eight of them it stores the
 * view again under an alias, and both names refer to one object. Nothing here sets text or
 * listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of layout {@code fragment_home_awareness_settings_edit_device}, looked up by id; a missing required view fails the binding.
 */
public final class EditDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SecondaryButton btnRemoveDevice;

    @NonNull
    public final PrimaryButton btnSave;

    @NonNull
    public final EditText edtCustomName;

    @NonNull
    public final EditText edtDeviceName;

    @NonNull
    public final AppCompatImageView imgCustomRoomNameError;

    @NonNull
    public final AppCompatImageView imgDeviceNameError;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView tvCustomNameLabel;

    @NonNull
    public final TextView tvErrorCustomRoomName;

    @NonNull
    public final TextView tvErrorDeviceNameCharLimit;

    /**
     * btnRemoveDevice, tvCustomNameLabel and this view get no alias below; they are reached only
     * under their layout names.
     */
    @NonNull
    public final TextView tvErrorDuplicateRoomName;

    /** The same views under the names the edit-device screen's handlers use. */
    @NonNull
    public final EditText deviceNameInput;
    /**
     * Aliases tvErrorDeviceNameCharLimit, not tvErrorDuplicateRoomName, so writing this text
     * changes the char-limit view.
     */
    @NonNull
    public final TextView deviceNameErrorText;
    @NonNull
    public final AppCompatImageView deviceNameErrorIcon;
    /**
     * roomNameInput is the custom-name field edtCustomName, and the room name error text and icon
     * below are the custom room name error views.
     */
    @NonNull
    public final EditText roomNameInput;
    @NonNull
    public final TextView roomNameErrorText;
    @NonNull
    public final AppCompatImageView roomNameErrorIcon;
    @NonNull
    public final Spinner roomSpinner;
    @NonNull
    public final PrimaryButton saveButton;

    public EditDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull SecondaryButton btnRemoveDevice,
            @NonNull PrimaryButton btnSave,
            @NonNull EditText edtCustomName,
            @NonNull EditText edtDeviceName,
            @NonNull AppCompatImageView imgCustomRoomNameError,
            @NonNull AppCompatImageView imgDeviceNameError,
            @NonNull Spinner spinner,
            @NonNull TextView tvCustomNameLabel,
            @NonNull TextView tvErrorCustomRoomName,
            @NonNull TextView tvErrorDeviceNameCharLimit,
            @NonNull TextView tvErrorDuplicateRoomName) {
        this.rootView = rootView;
        this.btnRemoveDevice = btnRemoveDevice;
        this.btnSave = btnSave;
        this.edtCustomName = edtCustomName;
        this.edtDeviceName = edtDeviceName;
        this.imgCustomRoomNameError = imgCustomRoomNameError;
        this.imgDeviceNameError = imgDeviceNameError;
        this.spinner = spinner;
        this.tvCustomNameLabel = tvCustomNameLabel;
        this.tvErrorCustomRoomName = tvErrorCustomRoomName;
        this.tvErrorDeviceNameCharLimit = tvErrorDeviceNameCharLimit;
        this.tvErrorDuplicateRoomName = tvErrorDuplicateRoomName;
        // Each alias pair shares one view, so hiding deviceNameErrorIcon also hides
        // imgDeviceNameError.
        this.deviceNameInput = edtDeviceName;
        this.deviceNameErrorText = tvErrorDeviceNameCharLimit;
        this.deviceNameErrorIcon = imgDeviceNameError;
        this.roomNameInput = edtCustomName;
        this.roomNameErrorText = tvErrorCustomRoomName;
        this.roomNameErrorIcon = imgCustomRoomNameError;
        this.roomSpinner = spinner;
        this.saveButton = btnSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not resolved, and the caller
        // attaches the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than parent,
        // which bind requires. A given parent still sets the root's layout params.
        View root = inflater.inflate(R.layout.fragment_home_awareness_settings_edit_device, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditDeviceBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id is overwritten before every lookup, so a break leaves it at the id that failed. The
        // order of steps decides which view is named when several are missing: with spinner and
        // btnSave both absent, the message names btnSave.
        missingId: {
            id = R.id.btnRemoveDevice;
            // findChildViewById checks the root's descendants, not the root itself; a null result
            // means that id is not in this layout.
            SecondaryButton btnRemoveDevice = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveDevice == null) {
                break missingId;
            }

            id = R.id.btnSave;
            PrimaryButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edtCustomName;
            EditText edtCustomName = ViewBindings.findChildViewById(rootView, id);
            if (edtCustomName == null) {
                break missingId;
            }

            id = R.id.edtDeviceName;
            EditText edtDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (edtDeviceName == null) {
                break missingId;
            }

            id = R.id.imgCustomRoomNameError;
            AppCompatImageView imgCustomRoomNameError = ViewBindings.findChildViewById(rootView, id);
            if (imgCustomRoomNameError == null) {
                break missingId;
            }

            id = R.id.imgDeviceNameError;
            AppCompatImageView imgDeviceNameError = ViewBindings.findChildViewById(rootView, id);
            if (imgDeviceNameError == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.tvCustomNameLabel;
            TextView tvCustomNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomNameLabel == null) {
                break missingId;
            }

            id = R.id.tvErrorCustomRoomName;
            TextView tvErrorCustomRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorCustomRoomName == null) {
                break missingId;
            }

            id = R.id.tvErrorDeviceNameCharLimit;
            TextView tvErrorDeviceNameCharLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorDeviceNameCharLimit == null) {
                break missingId;
            }

            id = R.id.tvErrorDuplicateRoomName;
            TextView tvErrorDuplicateRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorDuplicateRoomName == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new EditDeviceBinding((ConstraintLayout) rootView, btnRemoveDevice, btnSave, edtCustomName, edtDeviceName, imgCustomRoomNameError, imgDeviceNameError, spinner, tvCustomNameLabel, tvErrorCustomRoomName, tvErrorDeviceNameCharLimit, tvErrorDuplicateRoomName);
        }
        // Resolves the int id to package:type/entry text, for example a name ending in
        // id/edtDeviceName when that field is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails outright, so no returned instance holds a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
