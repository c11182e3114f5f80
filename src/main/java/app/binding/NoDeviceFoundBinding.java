package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code fragment_no_device_found}, looked up by id; a missing view fails the binding.
 */
public final class NoDeviceFoundBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton checkLaterOkButton;

    @NonNull
    public final android.widget.TextView checkLaterSubTitle;

    @NonNull
    public final android.widget.TextView compatibleDeviceLink;

    @NonNull
    public final android.view.View divider1;

    @NonNull
    public final android.view.View divider2;

    @NonNull
    public final android.view.View divider3;

    @NonNull
    public final android.widget.TextView haFaqsLink;

    @NonNull
    public final android.widget.TextView haFaqsLink02;

    @NonNull
    public final android.widget.TextView headerTitle;

    @NonNull
    public final android.widget.TextView laterHeader;

    @NonNull
    public final android.widget.LinearLayout linearLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noDevicesFoundRegularLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noDevicesFoundSecondaryLayout;

    @NonNull
    public final android.widget.TextView num1;

    @NonNull
    public final android.widget.TextView num2;

    @NonNull
    public final android.widget.TextView num3;

    @NonNull
    public final android.widget.TextView okayLink;

    @NonNull
    public final android.widget.TextView shopCompatibleDevices;

    @NonNull
    public final android.widget.TextView shopDevicesSubTitle;

    @NonNull
    public final android.widget.TextView text1;

    @NonNull
    public final android.widget.TextView text2;

    @NonNull
    public final android.widget.TextView text3;

    @NonNull
    public final android.widget.TextView text3Desc;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton tryAgainButton;

    @NonNull
    public final android.widget.LinearLayout warning1;

    @NonNull
    public final android.widget.LinearLayout warning2;

    @NonNull
    public final android.widget.LinearLayout warning3;

    public NoDeviceFoundBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton checkLaterOkButton,
            @NonNull android.widget.TextView checkLaterSubTitle,
            @NonNull android.widget.TextView compatibleDeviceLink,
            @NonNull android.view.View divider1,
            @NonNull android.view.View divider2,
            @NonNull android.view.View divider3,
            @NonNull android.widget.TextView haFaqsLink,
            @NonNull android.widget.TextView haFaqsLink02,
            @NonNull android.widget.TextView headerTitle,
            @NonNull android.widget.TextView laterHeader,
            @NonNull android.widget.LinearLayout linearLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout noDevicesFoundRegularLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout noDevicesFoundSecondaryLayout,
            @NonNull android.widget.TextView num1,
            @NonNull android.widget.TextView num2,
            @NonNull android.widget.TextView num3,
            @NonNull android.widget.TextView okayLink,
            @NonNull android.widget.TextView shopCompatibleDevices,
            @NonNull android.widget.TextView shopDevicesSubTitle,
            @NonNull android.widget.TextView text1,
            @NonNull android.widget.TextView text2,
            @NonNull android.widget.TextView text3,
            @NonNull android.widget.TextView text3Desc,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton tryAgainButton,
            @NonNull android.widget.LinearLayout warning1,
            @NonNull android.widget.LinearLayout warning2,
            @NonNull android.widget.LinearLayout warning3) {
        this.rootView = rootView;
        this.checkLaterOkButton = checkLaterOkButton;
        this.checkLaterSubTitle = checkLaterSubTitle;
        this.compatibleDeviceLink = compatibleDeviceLink;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.haFaqsLink = haFaqsLink;
        this.haFaqsLink02 = haFaqsLink02;
        this.headerTitle = headerTitle;
        this.laterHeader = laterHeader;
        this.linearLayout = linearLayout;
        this.noDevicesFoundRegularLayout = noDevicesFoundRegularLayout;
        this.noDevicesFoundSecondaryLayout = noDevicesFoundSecondaryLayout;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.okayLink = okayLink;
        this.shopCompatibleDevices = shopCompatibleDevices;
        this.shopDevicesSubTitle = shopDevicesSubTitle;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text3Desc = text3Desc;
        this.tryAgainButton = tryAgainButton;
        this.warning1 = warning1;
        this.warning2 = warning2;
        this.warning3 = warning3;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_no_device_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoDeviceFoundBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.checkLaterOkButton;
            com.pelvatix.homeapp.common.utils.PrimaryButton checkLaterOkButton = rootView.findViewById(id);
            if (checkLaterOkButton == null) {
                break missing;
            }
            id = R.id.check_later_sub_title;
            android.widget.TextView checkLaterSubTitle = rootView.findViewById(id);
            if (checkLaterSubTitle == null) {
                break missing;
            }
            id = R.id.compatibleDeviceLink;
            android.widget.TextView compatibleDeviceLink = rootView.findViewById(id);
            if (compatibleDeviceLink == null) {
                break missing;
            }
            id = R.id.divider1;
            android.view.View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missing;
            }
            id = R.id.divider2;
            android.view.View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missing;
            }
            id = R.id.divider3;
            android.view.View divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missing;
            }
            id = R.id.haFaqsLink;
            android.widget.TextView haFaqsLink = rootView.findViewById(id);
            if (haFaqsLink == null) {
                break missing;
            }
            id = R.id.haFaqsLink02;
            android.widget.TextView haFaqsLink02 = rootView.findViewById(id);
            if (haFaqsLink02 == null) {
                break missing;
            }
            id = R.id.headerTitle;
            android.widget.TextView headerTitle = rootView.findViewById(id);
            if (headerTitle == null) {
                break missing;
            }
            id = R.id.later_header;
            android.widget.TextView laterHeader = rootView.findViewById(id);
            if (laterHeader == null) {
                break missing;
            }
            id = R.id.linearLayout;
            android.widget.LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missing;
            }
            id = R.id.noDevicesFoundRegularLayout;
            androidx.constraintlayout.widget.ConstraintLayout noDevicesFoundRegularLayout = rootView.findViewById(id);
            if (noDevicesFoundRegularLayout == null) {
                break missing;
            }
            id = R.id.noDevicesFoundSecondaryLayout;
            androidx.constraintlayout.widget.ConstraintLayout noDevicesFoundSecondaryLayout = rootView.findViewById(id);
            if (noDevicesFoundSecondaryLayout == null) {
                break missing;
            }
            id = R.id.num_1;
            android.widget.TextView num1 = rootView.findViewById(id);
            if (num1 == null) {
                break missing;
            }
            id = R.id.num_2;
            android.widget.TextView num2 = rootView.findViewById(id);
            if (num2 == null) {
                break missing;
            }
            id = R.id.num_3;
            android.widget.TextView num3 = rootView.findViewById(id);
            if (num3 == null) {
                break missing;
            }
            id = R.id.okayLink;
            android.widget.TextView okayLink = rootView.findViewById(id);
            if (okayLink == null) {
                break missing;
            }
            id = R.id.shop_compatible_devices;
            android.widget.TextView shopCompatibleDevices = rootView.findViewById(id);
            if (shopCompatibleDevices == null) {
                break missing;
            }
            id = R.id.shop_devices_sub_title;
            android.widget.TextView shopDevicesSubTitle = rootView.findViewById(id);
            if (shopDevicesSubTitle == null) {
                break missing;
            }
            id = R.id.text1;
            android.widget.TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missing;
            }
            id = R.id.text_2;
            android.widget.TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missing;
            }
            id = R.id.text3;
            android.widget.TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missing;
            }
            id = R.id.text3_desc;
            android.widget.TextView text3Desc = rootView.findViewById(id);
            if (text3Desc == null) {
                break missing;
            }
            id = R.id.tryAgainButton;
            com.pelvatix.homeapp.common.utils.PrimaryButton tryAgainButton = rootView.findViewById(id);
            if (tryAgainButton == null) {
                break missing;
            }
            id = R.id.warning1;
            android.widget.LinearLayout warning1 = rootView.findViewById(id);
            if (warning1 == null) {
                break missing;
            }
            id = R.id.warning2;
            android.widget.LinearLayout warning2 = rootView.findViewById(id);
            if (warning2 == null) {
                break missing;
            }
            id = R.id.warning3;
            android.widget.LinearLayout warning3 = rootView.findViewById(id);
            if (warning3 == null) {
                break missing;
            }
            return new NoDeviceFoundBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, checkLaterOkButton, checkLaterSubTitle, compatibleDeviceLink, divider1, divider2, divider3, haFaqsLink, haFaqsLink02, headerTitle, laterHeader, linearLayout, noDevicesFoundRegularLayout, noDevicesFoundSecondaryLayout, num1, num2, num3, okayLink, shopCompatibleDevices, shopDevicesSubTitle, text1, text2, text3, text3Desc, tryAgainButton, warning1, warning2, warning3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
