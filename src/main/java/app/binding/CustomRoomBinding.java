package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code adapter_settings_devices_list_expanded}, looked up by id; a missing required view fails the binding.
 */
public final class CustomRoomBinding implements ViewBinding {
    @NonNull
    public final root rootView;

    @NonNull
    public final None cancelButton;

    @NonNull
    public final None edtCustomName;

    @NonNull
    public final None edtDeviceName;

    @NonNull
    public final None imgActivityBubble;

    @NonNull
    public final None imgActivityBubbleOffline;

    @NonNull
    public final None imgCustomRoomNameError;

    @NonNull
    public final None imgDeviceNameError;

    @NonNull
    public final None offlineCard;

    @NonNull
    public final None saveButton;

    @NonNull
    public final None spinner;

    @NonNull
    public final None tvCustomNameLabel;

    @NonNull
    public final None tvErrorCustomRoomName;

    @NonNull
    public final None tvErrorDeviceNameCharLimit;

    @NonNull
    public final None tvErrorDuplicateRoomName;

    @NonNull
    public final None tvRemoveDevice;

    @NonNull
    public final None tvSettingsDeviceName;

    @NonNull
    public final None tvSettingsRoomName;

    public CustomRoomBinding(@NonNull root rootView,
            @NonNull None cancelButton,
            @NonNull None edtCustomName,
            @NonNull None edtDeviceName,
            @NonNull None imgActivityBubble,
            @NonNull None imgActivityBubbleOffline,
            @NonNull None imgCustomRoomNameError,
            @NonNull None imgDeviceNameError,
            @NonNull None offlineCard,
            @NonNull None saveButton,
            @NonNull None spinner,
            @NonNull None tvCustomNameLabel,
            @NonNull None tvErrorCustomRoomName,
            @NonNull None tvErrorDeviceNameCharLimit,
            @NonNull None tvErrorDuplicateRoomName,
            @NonNull None tvRemoveDevice,
            @NonNull None tvSettingsDeviceName,
            @NonNull None tvSettingsRoomName) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.edtCustomName = edtCustomName;
        this.edtDeviceName = edtDeviceName;
        this.imgActivityBubble = imgActivityBubble;
        this.imgActivityBubbleOffline = imgActivityBubbleOffline;
        this.imgCustomRoomNameError = imgCustomRoomNameError;
        this.imgDeviceNameError = imgDeviceNameError;
        this.offlineCard = offlineCard;
        this.saveButton = saveButton;
        this.spinner = spinner;
        this.tvCustomNameLabel = tvCustomNameLabel;
        this.tvErrorCustomRoomName = tvErrorCustomRoomName;
        this.tvErrorDeviceNameCharLimit = tvErrorDeviceNameCharLimit;
        this.tvErrorDuplicateRoomName = tvErrorDuplicateRoomName;
        this.tvRemoveDevice = tvRemoveDevice;
        this.tvSettingsDeviceName = tvSettingsDeviceName;
        this.tvSettingsRoomName = tvSettingsRoomName;
    }

    @Override
    @NonNull
    public root getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_settings_devices_list_expanded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomRoomBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.cancelButton;
            None cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.edtCustomName;
            None edtCustomName = ViewBindings.findChildViewById(rootView, id);
            if (edtCustomName == null) {
                break missingId;
            }

            id = R.id.edtDeviceName;
            None edtDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (edtDeviceName == null) {
                break missingId;
            }

            id = R.id.imgActivityBubble;
            None imgActivityBubble = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityBubble == null) {
                break missingId;
            }

            id = R.id.imgActivityBubbleOffline;
            None imgActivityBubbleOffline = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityBubbleOffline == null) {
                break missingId;
            }

            id = R.id.imgCustomRoomNameError;
            None imgCustomRoomNameError = ViewBindings.findChildViewById(rootView, id);
            if (imgCustomRoomNameError == null) {
                break missingId;
            }

            id = R.id.imgDeviceNameError;
            None imgDeviceNameError = ViewBindings.findChildViewById(rootView, id);
            if (imgDeviceNameError == null) {
                break missingId;
            }

            id = R.id.offlineCard;
            None offlineCard = ViewBindings.findChildViewById(rootView, id);
            if (offlineCard == null) {
                break missingId;
            }

            id = R.id.saveButton;
            None saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.spinner;
            None spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.tvCustomNameLabel;
            None tvCustomNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomNameLabel == null) {
                break missingId;
            }

            id = R.id.tvErrorCustomRoomName;
            None tvErrorCustomRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorCustomRoomName == null) {
                break missingId;
            }

            id = R.id.tvErrorDeviceNameCharLimit;
            None tvErrorDeviceNameCharLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorDeviceNameCharLimit == null) {
                break missingId;
            }

            id = R.id.tvErrorDuplicateRoomName;
            None tvErrorDuplicateRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorDuplicateRoomName == null) {
                break missingId;
            }

            id = R.id.tvRemoveDevice;
            None tvRemoveDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveDevice == null) {
                break missingId;
            }

            id = R.id.tvSettingsDeviceName;
            None tvSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tvSettingsRoomName;
            None tvSettingsRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsRoomName == null) {
                break missingId;
            }

            return new CustomRoomBinding((root) rootView, cancelButton, edtCustomName, edtDeviceName, imgActivityBubble, imgActivityBubbleOffline, imgCustomRoomNameError, imgDeviceNameError, offlineCard, saveButton, spinner, tvCustomNameLabel, tvErrorCustomRoomName, tvErrorDeviceNameCharLimit, tvErrorDuplicateRoomName, tvRemoveDevice, tvSettingsDeviceName, tvSettingsRoomName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
