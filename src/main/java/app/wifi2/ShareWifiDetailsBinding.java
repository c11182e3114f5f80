/*
 * Finds and holds the views of one network's page on the share Wi-Fi screen. inflate builds the
 * page from its layout and passes it to bind, which looks up each view by id in a fixed order.
 * Only after that does bind call the private constructor, so every held field is non-null.
 * WifiDetailsPresenter inflates the binding into itself and uses these fields to toggle the QR
 * code, its label and the key's masking.
 */
package app.wifi2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code view_share_wifi_details}, the page of one network on the share Wi-Fi
 * screen; a missing view fails the binding with its resource name.
 */
public final class ShareWifiDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnShareWifi;

    /**
     * ivQrCode and tvQrCodeLabel are shown and hidden together by the presenter's share toggle,
     * and the presenter's refresh hides both again.
     */
    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final LinearLayout keyLayout;

    @NonNull
    public final LinearLayout networkOffSection;

    @NonNull
    public final FrameLayout qrCodeSection;

    @NonNull
    public final TextView shareWifiToggle;

    @NonNull
    public final TextView tvEditWifiLink;

    /**
     * Holds the network key; the presenter's refresh masks it with the password transformation.
     */
    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQrCodeLabel;

    @NonNull
    public final TextView tvWifiNetworkOffDescription;

    private ShareWifiDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShareWifi,
            @NonNull ImageView ivQrCode, @NonNull LinearLayout keyLayout,
            @NonNull LinearLayout networkOffSection, @NonNull FrameLayout qrCodeSection,
            @NonNull TextView shareWifiToggle, @NonNull TextView tvEditWifiLink, @NonNull TextView tvKey,
            @NonNull TextView tvName, @NonNull TextView tvQrCodeLabel,
            @NonNull TextView tvWifiNetworkOffDescription) {
        this.rootView = rootView;
        this.btnShareWifi = btnShareWifi;
        this.ivQrCode = ivQrCode;
        this.keyLayout = keyLayout;
        this.networkOffSection = networkOffSection;
        this.qrCodeSection = qrCodeSection;
        this.shareWifiToggle = shareWifiToggle;
        this.tvEditWifiLink = tvEditWifiLink;
        this.tvKey = tvKey;
        this.tvName = tvName;
        this.tvQrCodeLabel = tvQrCodeLabel;
        this.tvWifiNetworkOffDescription = tvWifiNetworkOffDescription;
    }

    /**
     * Returns the inflated page root, not the parent it may have been added to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareWifiDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching, so the page itself comes back rather than the
        // parent. When attachToParent is true the parent must be non-null, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.view_share_wifi_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareWifiDetailsBinding bind(@NonNull View rootView) {
        // id always names the view being looked for, so when a lookup fails and the block is left,
        // it holds the id of that first missing view.
        int id;
        missingId: {
            id = R.id.btnShareWifi;
            // Views are checked in declaration order and the first one missing ends the search, so
            // a layout lacking both ivQrCode and tvKey reports only ivQrCode.
            TextView btnShareWifi = ViewBindings.findChildViewById(rootView, id);
            if (btnShareWifi == null) {
                break missingId;
            }
            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }
            id = R.id.keyLayout;
            LinearLayout keyLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyLayout == null) {
                break missingId;
            }
            id = R.id.networkOffSection;
            LinearLayout networkOffSection = ViewBindings.findChildViewById(rootView, id);
            if (networkOffSection == null) {
                break missingId;
            }
            id = R.id.qrCodeSection;
            FrameLayout qrCodeSection = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeSection == null) {
                break missingId;
            }
            id = R.id.shareWifiToggle;
            TextView shareWifiToggle = ViewBindings.findChildViewById(rootView, id);
            if (shareWifiToggle == null) {
                break missingId;
            }
            id = R.id.tvEditWifiLink;
            TextView tvEditWifiLink = ViewBindings.findChildViewById(rootView, id);
            if (tvEditWifiLink == null) {
                break missingId;
            }
            id = R.id.tvKey;
            TextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvQrCodeLabel;
            TextView tvQrCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvQrCodeLabel == null) {
                break missingId;
            }
            id = R.id.tvWifiNetworkOffDescription;
            TextView tvWifiNetworkOffDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiNetworkOffDescription == null) {
                break missingId;
            }
            // The root is not looked up but cast, so a root that is not a LinearLayout fails here
            // with a ClassCastException instead of the missing-view message.
            return new ShareWifiDetailsBinding((LinearLayout) rootView, btnShareWifi, ivQrCode, keyLayout,
                    networkOffSection, qrCodeSection, shareWifiToggle, tvEditWifiLink, tvKey, tvName,
                    tvQrCodeLabel, tvWifiNetworkOffDescription);
        }
        // Reached only through a break. getResourceName turns the id into its full resource name,
        // so the message ends with, for example, id/tvKey.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
