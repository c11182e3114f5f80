/*
 * Binds the expanded device-settings row's views to typed final fields: two name editors with
 * their error icons and texts, a spinner, an animation view, an offline card, and save and cancel
 * buttons. inflate builds the tree and passes its root to bind. bind looks up seventeen required
 * children one after another and constructs the object only when all are present. The first absent
 * id ends the sequence and is reported by name in a NullPointerException, so no partly bound
 * instance is returned. The object holds nothing beyond these references, and getRoot returns the
 * same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of layout {@code adapter_settings_devices_list_expanded}, looked up by id; a missing required view fails the binding.
 */
public final class CustomRoomBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the inflated root to that class, so a different
     * root class fails the cast.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SecondaryButton cancelButton;

    @NonNull
    public final EditText edtCustomName;

    @NonNull
    public final EditText edtDeviceName;

    /**
     * The view with this id must be a LottieAnimationView or a subclass. Otherwise the assignment
     * in bind throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final LottieAnimationView imgActivityBubble;

    @NonNull
    public final ImageView imgActivityBubbleOffline;

    @NonNull
    public final AppCompatImageView imgCustomRoomNameError;

    @NonNull
    public final AppCompatImageView imgDeviceNameError;

    @NonNull
    public final ConstraintLayout offlineCard;

    @NonNull
    public final PrimaryButton saveButton;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView tvCustomNameLabel;

    @NonNull
    public final TextView tvErrorCustomRoomName;

    @NonNull
    public final TextView tvErrorDeviceNameCharLimit;

    @NonNull
    public final TextView tvErrorDuplicateRoomName;

    @NonNull
    public final TextView tvRemoveDevice;

    @NonNull
    public final TextView tvSettingsDeviceName;

    @NonNull
    public final TextView tvSettingsRoomName;

    public CustomRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull SecondaryButton cancelButton,
            @NonNull EditText edtCustomName,
            @NonNull EditText edtDeviceName,
            @NonNull LottieAnimationView imgActivityBubble,
            @NonNull ImageView imgActivityBubbleOffline,
            @NonNull AppCompatImageView imgCustomRoomNameError,
            @NonNull AppCompatImageView imgDeviceNameError,
            @NonNull ConstraintLayout offlineCard,
            @NonNull PrimaryButton saveButton,
            @NonNull Spinner spinner,
            @NonNull TextView tvCustomNameLabel,
            @NonNull TextView tvErrorCustomRoomName,
            @NonNull TextView tvErrorDeviceNameCharLimit,
            @NonNull TextView tvErrorDuplicateRoomName,
            @NonNull TextView tvRemoveDevice,
            @NonNull TextView tvSettingsDeviceName,
            @NonNull TextView tvSettingsRoomName) {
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below. The returned root is
        // the layout's own root even when a parent is given, and it still takes the parent's
        // layout parameters.
        View root = inflater.inflate(R.layout.adapter_settings_devices_list_expanded, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this call throws
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomRoomBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // The labelled block works as an early exit. Each step stores the id it is about to
        // search, and a null result breaks out with that id still held for the error message
        // below.
        missingId: {
            id = R.id.cancelButton;
            // findChildViewById searches beneath the root, and the result is cast to the declared
            // local type on assignment. A view of the wrong class here throws ClassCastException
            // rather than the missing-view error.
            SecondaryButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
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

            id = R.id.imgActivityBubble;
            LottieAnimationView imgActivityBubble = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityBubble == null) {
                break missingId;
            }

            id = R.id.imgActivityBubbleOffline;
            ImageView imgActivityBubbleOffline = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityBubbleOffline == null) {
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

            id = R.id.offlineCard;
            ConstraintLayout offlineCard = ViewBindings.findChildViewById(rootView, id);
            if (offlineCard == null) {
                break missingId;
            }

            id = R.id.saveButton;
            PrimaryButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // Checks run in this fixed order, so when several views are missing only the earliest
            // is named. For example, with both spinner and tvRemoveDevice absent, the message
            // names spinner and tvRemoveDevice is never searched.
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

            id = R.id.tvRemoveDevice;
            TextView tvRemoveDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveDevice == null) {
                break missingId;
            }

            id = R.id.tvSettingsDeviceName;
            TextView tvSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tvSettingsRoomName;
            TextView tvSettingsRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsRoomName == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups return non-null. The cast of the root to
            // ConstraintLayout is the last step that can fail.
            return new CustomRoomBinding((ConstraintLayout) rootView, cancelButton, edtCustomName, edtDeviceName, imgActivityBubble, imgActivityBubbleOffline, imgCustomRoomNameError, imgDeviceNameError, offlineCard, saveButton, spinner, tvCustomNameLabel, tvErrorCustomRoomName, tvErrorDeviceNameCharLimit, tvErrorDuplicateRoomName, tvRemoveDevice, tvSettingsDeviceName, tvSettingsRoomName);
        }
        // Resolves the integer id to its qualified resource name, so the message reads as
        // package:id/name and not as a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException carrying the resource name. Nothing is
        // returned, so inflate throws as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
