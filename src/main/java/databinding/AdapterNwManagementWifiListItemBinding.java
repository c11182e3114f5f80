/*
 * Holds the already looked-up views of one Wi-Fi row layout, so callers reach each view through a
 * field instead of a lookup by id. Every field is final and set once by the constructor, and
 * getRoot hands out the outermost layout, which is how callers that only know the ViewBinding
 * interface reach the row.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of layout {@code adapter_nw_management_wifi_list_item}; WifiListItemView looks them up
 * and hands them in.
 */
public final class AdapterNwManagementWifiListItemBinding implements ViewBinding {
    /**
     * The outermost layout of the row; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout editWifiContainer;

    @NonNull
    public final TextView edtWiFiKey;

    @NonNull
    public final ImageView tooltipIcon;

    @NonNull
    public final SecondaryButton tvEditWifiDetailsLink;

    @NonNull
    public final PrimaryButton tvShareWiFiLink;

    @NonNull
    public final TextView tvShowPassword;

    @NonNull
    public final TextView tvWifiSSID;

    @NonNull
    public final LinearLayout tvWifiSSIDContainer;

    @NonNull
    public final TextView tvWifiType;

    @NonNull
    public final Switch wifiEnableSwitch;

    @NonNull
    public final ConstraintLayout wifiInfoContainer;

    public AdapterNwManagementWifiListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout editWifiContainer,
            @NonNull TextView edtWiFiKey,
            @NonNull ImageView tooltipIcon,
            @NonNull SecondaryButton tvEditWifiDetailsLink,
            @NonNull PrimaryButton tvShareWiFiLink,
            @NonNull TextView tvShowPassword,
            @NonNull TextView tvWifiSSID,
            @NonNull LinearLayout tvWifiSSIDContainer,
            @NonNull TextView tvWifiType,
            @NonNull Switch wifiEnableSwitch,
            @NonNull ConstraintLayout wifiInfoContainer) {
        this.rootView = rootView;
        this.editWifiContainer = editWifiContainer;
        this.edtWiFiKey = edtWiFiKey;
        this.tooltipIcon = tooltipIcon;
        this.tvEditWifiDetailsLink = tvEditWifiDetailsLink;
        this.tvShareWiFiLink = tvShareWiFiLink;
        this.tvShowPassword = tvShowPassword;
        this.tvWifiSSID = tvWifiSSID;
        this.tvWifiSSIDContainer = tvWifiSSIDContainer;
        this.tvWifiType = tvWifiType;
        this.wifiEnableSwitch = wifiEnableSwitch;
        this.wifiInfoContainer = wifiInfoContainer;
    }

    /**
     * Returns the row's outermost layout, not a copy, on every call; attaching or detaching this
     * view moves the whole row.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
