/*
 * Holds the five views of one supported-device row together with the row's RelativeLayout root.
 * inflate always builds the enabled layout, adapter_supported_device. A tree of the disabled
 * layout has to be inflated elsewhere and passed straight to bind, which finds the views and
 * throws when one is absent. The views are found once and kept, so later uses read the fields
 * instead of searching the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

/**
 * The views of a supported-device row, layout {@code adapter_supported_device} or its disabled
 * form {@code adapter_supported_device_disabled_item} (the same ids), looked up by id; a missing
 * required view fails the binding.
 */
public final class SupportedDeviceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CheckBox brandCheckbox;

    @NonNull
    public final TextView brandDesc;

    @NonNull
    public final TextView brandTextview;

    @NonNull
    public final TextView helperTextview;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Stores the given views as they are; nothing here looks anything up or checks for null.
     */
    public SupportedDeviceBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox brandCheckbox,
            @NonNull TextView brandDesc, @NonNull TextView brandTextview, @NonNull TextView helperTextview,
            @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.brandCheckbox = brandCheckbox;
        this.brandDesc = brandDesc;
        this.brandTextview = brandTextview;
        this.helperTextview = helperTextview;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportedDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the row layout params that match the
        // parent. attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.adapter_supported_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportedDeviceBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being searched, so when a lookup returns null the break carries that id
        // to the message below. Lookups run in the order checkbox, description, brand text, helper
        // text, linear layout, and the first gap ends the search.
        missingId: {
            id = R.id.brandCheckbox;
            CheckBox brandCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (brandCheckbox == null) {
                break missingId;
            }
            id = R.id.brandDesc;
            TextView brandDesc = ViewBindings.findChildViewById(rootView, id);
            if (brandDesc == null) {
                break missingId;
            }
            id = R.id.brandTextview;
            TextView brandTextview = ViewBindings.findChildViewById(rootView, id);
            if (brandTextview == null) {
                break missingId;
            }
            id = R.id.helperTextview;
            TextView helperTextview = ViewBindings.findChildViewById(rootView, id);
            if (helperTextview == null) {
                break missingId;
            }
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new SupportedDeviceBinding((RelativeLayout) rootView, brandCheckbox, brandDesc, brandTextview,
                    helperTextview, linearLayout);
        }
        // The message names the missing view. For example, when only the helper text is absent it
        // ends in id/helperTextview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
