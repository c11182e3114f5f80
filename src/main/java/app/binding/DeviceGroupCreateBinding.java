/*
 * Binds the device group creation screen: inflate loads the layout and passes its root to bind,
 * which finds each required child view by id in a fixed order and builds the binding from them.
 * The included banner is bound through BannerBinding rather than kept as a plain view. If any
 * required view is missing, bind stops at the first one and throws with that view's resource name,
 * so no half-filled binding is returned. Two getters at the end expose the add-photo button and
 * the group name field under other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;
import com.pelvatix.homeapp.common.view.ColorPalette.ColorPalette;
import com.pelvatix.homeapp.parentalcontrols.DeviceGroupImageView;

/**
 * The views of layout {@code fragment_device_group}, looked up by id; a missing required view fails the binding.
 */
public final class DeviceGroupCreateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SecondaryButton addPhotoBtn;

    @NonNull
    public final TextView avatarImageView;

    /**
     * The included banner layout's own binding, built by BannerBinding.bind over the view found at
     * R.id.banner.
     */
    @NonNull
    public final BannerBinding banner;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ColorPalette colorPalette;

    @NonNull
    public final TextView createPcDescription;

    @NonNull
    public final TextView createPcHeading;

    @NonNull
    public final EditText groupNameEditText;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final PrimaryButton nextButton;

    @NonNull
    public final DeviceGroupImageView pfpView;

    @NonNull
    public final TextView selectAColorLabel;

    @NonNull
    public final TextView tvErrorpcNameCharLimit;

    /**
     * Assigns every argument without checks. bind is the usual source, and it passes the root
     * itself as rootView.
     */
    public DeviceGroupCreateBinding(@NonNull LinearLayout rootView,
            @NonNull SecondaryButton addPhotoBtn,
            @NonNull TextView avatarImageView,
            @NonNull BannerBinding banner,
            @NonNull TextView cancelButton,
            @NonNull ColorPalette colorPalette,
            @NonNull TextView createPcDescription,
            @NonNull TextView createPcHeading,
            @NonNull EditText groupNameEditText,
            @NonNull TextView nameLabel,
            @NonNull PrimaryButton nextButton,
            @NonNull DeviceGroupImageView pfpView,
            @NonNull TextView selectAColorLabel,
            @NonNull TextView tvErrorpcNameCharLimit) {
        this.rootView = rootView;
        this.addPhotoBtn = addPhotoBtn;
        this.avatarImageView = avatarImageView;
        this.banner = banner;
        this.cancelButton = cancelButton;
        this.colorPalette = colorPalette;
        this.createPcDescription = createPcDescription;
        this.createPcHeading = createPcHeading;
        this.groupNameEditText = groupNameEditText;
        this.nameLabel = nameLabel;
        this.nextButton = nextButton;
        this.pfpView = pfpView;
        this.selectAColorLabel = selectAColorLabel;
        this.tvErrorpcNameCharLimit = tvErrorpcNameCharLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root element's layout attributes
        // are not applied from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceGroupCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, so the call returns the layout's
        // own root instead of the parent. The parent is still used to build the layout params.
        View root = inflater.inflate(R.layout.fragment_device_group, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view fails only after the root is already in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static DeviceGroupCreateBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each step sets id before its lookup, so breaking out of the block leaves id naming the
        // view that was not found. For example, if avatar_image_view is absent, the block exits
        // with id = R.id.avatar_image_view and the later lookups never run.
        missingId: {
            id = R.id.addPhotoBtn;
            SecondaryButton addPhotoBtn = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoBtn == null) {
                break missingId;
            }

            id = R.id.avatar_image_view;
            TextView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.banner;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            // A failure inside the banner's own bind propagates from here, before the remaining
            // views are checked.
            BannerBinding banner = BannerBinding.bind(bannerView);

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.colorPalette;
            ColorPalette colorPalette = ViewBindings.findChildViewById(rootView, id);
            if (colorPalette == null) {
                break missingId;
            }

            id = R.id.create_pc_description;
            TextView createPcDescription = ViewBindings.findChildViewById(rootView, id);
            if (createPcDescription == null) {
                break missingId;
            }

            id = R.id.create_pc_heading;
            TextView createPcHeading = ViewBindings.findChildViewById(rootView, id);
            if (createPcHeading == null) {
                break missingId;
            }

            id = R.id.groupNameEditText;
            EditText groupNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (groupNameEditText == null) {
                break missingId;
            }

            id = R.id.name_label;
            TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.nextButton;
            PrimaryButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pfpView;
            DeviceGroupImageView pfpView = ViewBindings.findChildViewById(rootView, id);
            if (pfpView == null) {
                break missingId;
            }

            id = R.id.select_a_color_label;
            TextView selectAColorLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectAColorLabel == null) {
                break missingId;
            }

            id = R.id.tvErrorpcNameCharLimit;
            TextView tvErrorpcNameCharLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorpcNameCharLimit == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with a ClassCastException rather than the missing-view error.
            return new DeviceGroupCreateBinding((LinearLayout) rootView, addPhotoBtn, avatarImageView, banner, cancelButton, colorPalette, createPcDescription, createPcHeading, groupNameEditText, nameLabel, nextButton, pfpView, selectAColorLabel, tvErrorpcNameCharLimit);
        }
        // getResourceName gives the full name in package:type/entry form, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so callers that want to catch it
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The add-photo button, under the name the color callback uses. */
    public SecondaryButton getAddBtn() {
        return addPhotoBtn;
    }

    /** The group name field, under the name the save click uses. */
    public EditText getGroupNameInput() {
        return groupNameEditText;
    }
}
