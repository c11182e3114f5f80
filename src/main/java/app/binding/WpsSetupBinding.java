/*
 * Binds the views of the Wi-Fi protected setup screen to typed fields by looking each one up by id
 * under the inflated root. Both inflate forms end in bind, which checks the views in a fixed order
 * inside a labeled block and leaves that block at the first one not found. The banner is bound
 * through BannerBinding, and the five views of the connected-device block are searched under that
 * block alone and wrapped in an ActivityBubbleViewBinding. A complete walk builds the binding; a
 * failed one throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.view.ToolTipTextView;

/**
 * The views of layout {@code fragment_wifi_protected_setup}, looked up by id; a missing required view fails the binding.
 */
public final class WpsSetupBinding implements ViewBinding {
    /**
     * The root given to bind, cast to ConstraintLayout; it is also what getRoot hands out.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BannerBinding banner;

    /** The connected-device block (layout connected_device_info), bound as a nested binding. */
    @NonNull
    public final ActivityBubbleViewBinding main;

    @NonNull
    public final ToolTipTextView decText;

    @NonNull
    public final RelativeLayout deviceDetailsContainer;

    @NonNull
    public final ImageView routerImg;

    @NonNull
    public final PrimaryButton startWpsBtn;

    @NonNull
    public final TextView wpsEnableLabel;

    @NonNull
    public final Switch wpsEnableSwitch;

    @NonNull
    public final TextView wpsLabel;

    @NonNull
    public final RelativeLayout wpsPageHeaderContainer;

    @NonNull
    public final FrameLayout wpsProgressBarBackground;

    @NonNull
    public final RelativeLayout wpsProgressBarContainer;

    /**
     * Stores the views as given without checking them; bind is the path that checks each one was
     * found.
     */
    public WpsSetupBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerBinding banner,
            @NonNull ActivityBubbleViewBinding main,
            @NonNull ToolTipTextView decText,
            @NonNull RelativeLayout deviceDetailsContainer,
            @NonNull ImageView routerImg,
            @NonNull PrimaryButton startWpsBtn,
            @NonNull TextView wpsEnableLabel,
            @NonNull Switch wpsEnableSwitch,
            @NonNull TextView wpsLabel,
            @NonNull RelativeLayout wpsPageHeaderContainer,
            @NonNull FrameLayout wpsProgressBarBackground,
            @NonNull RelativeLayout wpsProgressBarContainer) {
        this.rootView = rootView;
        this.banner = banner;
        this.main = main;
        this.decText = decText;
        this.deviceDetailsContainer = deviceDetailsContainer;
        this.routerImg = routerImg;
        this.startWpsBtn = startWpsBtn;
        this.wpsEnableLabel = wpsEnableLabel;
        this.wpsEnableSwitch = wpsEnableSwitch;
        this.wpsLabel = wpsLabel;
        this.wpsPageHeaderContainer = wpsPageHeaderContainer;
        this.wpsProgressBarBackground = wpsProgressBarBackground;
        this.wpsProgressBarContainer = wpsProgressBarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind was given, already cast, so no lookup runs here.
        return rootView;
    }

    @NonNull
    public static WpsSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has no container to build the root's layout
        // parameters from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WpsSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root rather than
        // parent; attaching is done by hand afterwards, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_wifi_protected_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WpsSetupBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this block with id still naming the view that was
        // missing; the return at its end is the only way out on success.
        missingId: {
            id = R.id.banner;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            // The banner's own views are bound by BannerBinding from the view found here.
            BannerBinding banner = BannerBinding.bind(bannerView);

            id = R.id.connected_device_info;
            // The block must be found before its children are searched; if it is absent, the error
            // names connected_device_info, not one of its children.
            View mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }
            id = R.id.arrow_icon;
            // These five lookups search only under the block, so a view with the same id elsewhere
            // in the layout does not satisfy them.
            ImageView arrowIcon = ViewBindings.findChildViewById(mainView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = R.id.wps_device_connected;
            TextView wpsDeviceConnected = ViewBindings.findChildViewById(mainView, id);
            if (wpsDeviceConnected == null) {
                break missingId;
            }
            id = R.id.wps_device_hostname;
            TextView wpsDeviceHostname = ViewBindings.findChildViewById(mainView, id);
            if (wpsDeviceHostname == null) {
                break missingId;
            }
            id = R.id.wps_device_ip;
            TextView wpsDeviceIp = ViewBindings.findChildViewById(mainView, id);
            if (wpsDeviceIp == null) {
                break missingId;
            }
            id = R.id.wps_device_mac;
            TextView wpsDeviceMac = ViewBindings.findChildViewById(mainView, id);
            if (wpsDeviceMac == null) {
                break missingId;
            }
            // The same nested binding ViewBindingFactory kind 1 builds for this block.
            ActivityBubbleViewBinding main = new ActivityBubbleViewBinding((ConstraintLayout) mainView, arrowIcon,
                    wpsDeviceConnected, wpsDeviceHostname, mainView, wpsDeviceIp, wpsDeviceMac, 6);

            // The remaining views are searched from the root again, in the same order as their
            // fields are declared.
            id = R.id.decText;
            ToolTipTextView decText = ViewBindings.findChildViewById(rootView, id);
            if (decText == null) {
                break missingId;
            }

            id = R.id.deviceDetailsContainer;
            RelativeLayout deviceDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailsContainer == null) {
                break missingId;
            }

            id = R.id.router_img;
            ImageView routerImg = ViewBindings.findChildViewById(rootView, id);
            if (routerImg == null) {
                break missingId;
            }

            id = R.id.startWpsBtn;
            PrimaryButton startWpsBtn = ViewBindings.findChildViewById(rootView, id);
            if (startWpsBtn == null) {
                break missingId;
            }

            id = R.id.wps_enable_label;
            TextView wpsEnableLabel = ViewBindings.findChildViewById(rootView, id);
            if (wpsEnableLabel == null) {
                break missingId;
            }

            id = R.id.wpsEnableSwitch;
            Switch wpsEnableSwitch = ViewBindings.findChildViewById(rootView, id);
            if (wpsEnableSwitch == null) {
                break missingId;
            }

            id = R.id.wpsLabel;
            TextView wpsLabel = ViewBindings.findChildViewById(rootView, id);
            if (wpsLabel == null) {
                break missingId;
            }

            id = R.id.wpsPageHeaderContainer;
            RelativeLayout wpsPageHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (wpsPageHeaderContainer == null) {
                break missingId;
            }

            id = R.id.wpsProgressBarBackground;
            FrameLayout wpsProgressBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (wpsProgressBarBackground == null) {
                break missingId;
            }

            id = R.id.wpsProgressBarContainer;
            RelativeLayout wpsProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (wpsProgressBarContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with a ClassCastException rather than the missing-view error.
            return new WpsSetupBinding((ConstraintLayout) rootView, banner, main, decText, deviceDetailsContainer, routerImg, startWpsBtn, wpsEnableLabel, wpsEnableSwitch, wpsLabel, wpsPageHeaderContainer, wpsProgressBarBackground, wpsProgressBarContainer);
        }
        // For example, if router_img is the first view not found, the name reads as
        // package:id/router_img, since getResourceName returns package, type and entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view surfaces as a NullPointerException carrying that name, never as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
