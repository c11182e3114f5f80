/*
 * Keeps the views of the supported-devices screen: a RelativeLayout root, a RecyclerView of
 * devices, the enable button and four text views. Unlike the other inflating bindings here, it has
 * no bind method. Its inflate passes both building and lookup to BindingFactory and returns what
 * the factory produced.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding2.BindingFactory;

/**
 * The views of layout {@code fragment_supported_device}: the compatible-devices link and heading,
 * the device list, the enable button, the header and the selection count.
 */
public final class SupportedDevicesBinding implements ViewBinding {
    @NonNull
    public final android.widget.RelativeLayout rootView;

    @NonNull
    public final android.widget.TextView compatibleDeviceLink;

    @NonNull
    public final android.widget.TextView compatibleDeviceText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView deviceList;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton enableDeviceBtn;

    @NonNull
    public final android.widget.TextView headerTitle;

    @NonNull
    public final android.widget.TextView selectedText;

    /**
     * Assigns the views as given, with no lookup or null check, so whatever creates the binding
     * must supply every view.
     */
    public SupportedDevicesBinding(@NonNull android.widget.RelativeLayout rootView,
            @NonNull android.widget.TextView compatibleDeviceLink,
            @NonNull android.widget.TextView compatibleDeviceText,
            @NonNull androidx.recyclerview.widget.RecyclerView deviceList,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton enableDeviceBtn,
            @NonNull android.widget.TextView headerTitle,
            @NonNull android.widget.TextView selectedText) {
        this.rootView = rootView;
        this.compatibleDeviceLink = compatibleDeviceLink;
        this.compatibleDeviceText = compatibleDeviceText;
        this.deviceList = deviceList;
        this.enableDeviceBtn = enableDeviceBtn;
        this.headerTitle = headerTitle;
        this.selectedText = selectedText;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link BindingFactory} variant 13 looks up the views. */
    @NonNull
    public static SupportedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // The result of invoke is cast, so a factory variant that produces some other type fails
        // here with ClassCastException rather than later.
        return (SupportedDevicesBinding) new BindingFactory(13).invoke(inflater);
    }
}
