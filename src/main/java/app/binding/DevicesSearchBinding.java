/*
 * Binds the device search screen, which holds a search field, a device result list, a second
 * search list and several empty-state texts. inflate loads the layout and passes its root to bind,
 * which looks up each of twelve children by id in a fixed order. It fails on the first one missing
 * and names it by resource name. Three getters after the constructor give the two lists and the
 * close icon the names the fragment uses, while the fields stay reachable directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code fragment_devices_search}, looked up by id; a missing required view fails the binding.
 */
public final class DevicesSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backNavigation;

    @NonNull
    public final CardView cardContainer;

    /**
     * clearText and closeIcon are different views; getClearSearchButton returns closeIcon, not
     * clearText.
     */
    @NonNull
    public final TextView clearText;

    @NonNull
    public final ImageView closeIcon;

    /**
     * deviceSearchList and searchList are two separate lists. getDevicesRecyclerView returns the
     * first, and getHistoryRecyclerView returns the second.
     */
    @NonNull
    public final RecyclerView deviceSearchList;

    @NonNull
    public final TextView noDeviceText;

    @NonNull
    public final TextView noDeviceTextDec;

    @NonNull
    public final TextView noSearchText;

    @NonNull
    public final TextView searchDevicesCountText;

    @NonNull
    public final EditText searchEditDevices;

    @NonNull
    public final RecyclerView searchList;

    @NonNull
    public final TextView tvDeviceGroupsTitle;

    /**
     * Stores each argument without checks. Many parameters are TextViews or RecyclerViews, so a
     * swapped argument still compiles and binds the wrong view.
     */
    public DevicesSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backNavigation,
            @NonNull CardView cardContainer,
            @NonNull TextView clearText,
            @NonNull ImageView closeIcon,
            @NonNull RecyclerView deviceSearchList,
            @NonNull TextView noDeviceText,
            @NonNull TextView noDeviceTextDec,
            @NonNull TextView noSearchText,
            @NonNull TextView searchDevicesCountText,
            @NonNull EditText searchEditDevices,
            @NonNull RecyclerView searchList,
            @NonNull TextView tvDeviceGroupsTitle) {
        this.rootView = rootView;
        this.backNavigation = backNavigation;
        this.cardContainer = cardContainer;
        this.clearText = clearText;
        this.closeIcon = closeIcon;
        this.deviceSearchList = deviceSearchList;
        this.noDeviceText = noDeviceText;
        this.noDeviceTextDec = noDeviceTextDec;
        this.noSearchText = noSearchText;
        this.searchDevicesCountText = searchDevicesCountText;
        this.searchEditDevices = searchEditDevices;
        this.searchList = searchList;
        this.tvDeviceGroupsTitle = tvDeviceGroupsTitle;
    }

    // The names the fragment uses for these views.
    public RecyclerView getDevicesRecyclerView() {
        return deviceSearchList;
    }

    public RecyclerView getHistoryRecyclerView() {
        return searchList;
    }

    public ImageView getClearSearchButton() {
        return closeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevicesSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevicesSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached so the layout's own root is returned; attaching happens
        // afterward.
        View root = inflater.inflate(R.layout.fragment_devices_search, parent, false);
        // attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevicesSearchBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each id assignment comes before its lookup, so a break leaves id on the missing view.
        // With noSearchText absent, id is R.id.noSearchText and the last four lookups are skipped.
        missingId: {
            id = R.id.back_navigation;
            MaterialButton backNavigation = ViewBindings.findChildViewById(rootView, id);
            if (backNavigation == null) {
                break missingId;
            }

            id = R.id.cardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.clearText;
            TextView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.device_search_list;
            RecyclerView deviceSearchList = ViewBindings.findChildViewById(rootView, id);
            if (deviceSearchList == null) {
                break missingId;
            }

            id = R.id.noDeviceText;
            TextView noDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (noDeviceText == null) {
                break missingId;
            }

            id = R.id.noDeviceTextDec;
            TextView noDeviceTextDec = ViewBindings.findChildViewById(rootView, id);
            if (noDeviceTextDec == null) {
                break missingId;
            }

            id = R.id.noSearchText;
            TextView noSearchText = ViewBindings.findChildViewById(rootView, id);
            if (noSearchText == null) {
                break missingId;
            }

            id = R.id.searchDevicesCountText;
            TextView searchDevicesCountText = ViewBindings.findChildViewById(rootView, id);
            if (searchDevicesCountText == null) {
                break missingId;
            }

            id = R.id.searchEditDevices;
            EditText searchEditDevices = ViewBindings.findChildViewById(rootView, id);
            if (searchEditDevices == null) {
                break missingId;
            }

            // The snake-case id search_list fills the camel-case field searchList, just as
            // device_search_list fills deviceSearchList.
            id = R.id.search_list;
            RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.tvDeviceGroupsTitle;
            TextView tvDeviceGroupsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceGroupsTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a layout with a different root type
            // fails with a ClassCastException instead of the missing-view error.
            return new DevicesSearchBinding((ConstraintLayout) rootView, backNavigation, cardContainer, clearText, closeIcon, deviceSearchList, noDeviceText, noDeviceTextDec, noSearchText, searchDevicesCountText, searchEditDevices, searchList, tvDeviceGroupsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so the binding is never
        // built with a view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
