/*
 * Holds the views of layout fragment_son, one of them a nested BannerBinding. inflate inflates
 * detached, optionally adds the root to the parent, and calls bind. bind checks six ids in order
 * and either builds the binding or throws, naming the first one missing. Two getters return the
 * switch and the impacted-devices layout under the names the fragment uses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of layout {@code fragment_son}, looked up by id; a missing required view fails the binding.
 */
public final class SonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding that bind builds from the view with R.id.banner, so the banner's views are
     * reached through it rather than as fields here.
     */
    @NonNull
    public final BannerBinding banner;

    /**
     * A Space view, which draws nothing and only takes up room, yet bind still requires it to be
     * present.
     */
    @NonNull
    public final Space bannerSpacer;

    @NonNull
    public final RelativeLayout impactedDeviceRelative;

    @NonNull
    public final SecondaryButton impactedDevicesButton;

    @NonNull
    public final Switch sonSwitch;

    @NonNull
    public final TextView sonWarningText;

    /**
     * Stores references only; bind is the path that checks each one exists.
     */
    public SonBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerBinding banner,
            @NonNull Space bannerSpacer,
            @NonNull RelativeLayout impactedDeviceRelative,
            @NonNull SecondaryButton impactedDevicesButton,
            @NonNull Switch sonSwitch,
            @NonNull TextView sonWarningText) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerSpacer = bannerSpacer;
        this.impactedDeviceRelative = impactedDeviceRelative;
        this.impactedDevicesButton = impactedDevicesButton;
        this.sonSwitch = sonSwitch;
        this.sonWarningText = sonWarningText;
    }

    // The names the fragment uses for these views.
    public Switch getMeshSwitch() {
        // Returns sonSwitch itself; neither getter does a lookup.
        return sonSwitch;
    }

    public RelativeLayout getImpactedDevicesLayout() {
        return impactedDeviceRelative;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned for bind. With attachToParent
        // true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_son, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SonBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Leaving this block early keeps id at the missing view's id. Example: banner,
        // bannerSpacer and impactedDeviceRelative exist but impactedDevicesButton does not. Then
        // id is R.id.impactedDevicesButton, and the message names it.
        missingId: {
            id = R.id.banner;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            // Runs after the null check, so BannerBinding.bind never receives null, and before the
            // remaining lookups.
            BannerBinding banner = BannerBinding.bind(bannerView);

            id = R.id.bannerSpacer;
            Space bannerSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bannerSpacer == null) {
                break missingId;
            }

            id = R.id.impactedDeviceRelative;
            RelativeLayout impactedDeviceRelative = ViewBindings.findChildViewById(rootView, id);
            if (impactedDeviceRelative == null) {
                break missingId;
            }

            id = R.id.impactedDevicesButton;
            SecondaryButton impactedDevicesButton = ViewBindings.findChildViewById(rootView, id);
            if (impactedDevicesButton == null) {
                break missingId;
            }

            id = R.id.sonSwitch;
            Switch sonSwitch = ViewBindings.findChildViewById(rootView, id);
            if (sonSwitch == null) {
                break missingId;
            }

            id = R.id.sonWarningText;
            TextView sonWarningText = ViewBindings.findChildViewById(rootView, id);
            if (sonWarningText == null) {
                break missingId;
            }

            // The cast happens only after all six lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new SonBinding((ConstraintLayout) rootView, banner, bannerSpacer, impactedDeviceRelative, impactedDevicesButton, sonSwitch, sonWarningText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
