/*
 * Wraps the connected-device details screen's inflated view tree so a fragment can read its text
 * views and three recycler views as typed final fields. Control runs inflate, then bind, then the
 * constructor. inflate builds the tree, and bind finds each of the nine required children in a
 * fixed order and stops at the first missing one. Only a complete set reaches the constructor. Two
 * getters look up further views on demand from the same root instead of holding them as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code fragment_connected_devices_details}, looked up by id; a missing required view fails the binding.
 */
public final class ConnectedDevicesDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceDetailsText;

    @NonNull
    public final RecyclerView deviceInfoRecyclerView;

    @NonNull
    public final TextView deviceNameText;

    @NonNull
    public final ConstraintLayout infoConstrain;

    @NonNull
    public final RecyclerView networkInfoRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvLearnMoreAboutTechDetails;

    @NonNull
    public final TextView tvNetworkInfo;

    @NonNull
    public final TextView tvSignalStrength;

    public ConnectedDevicesDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deviceDetailsText,
            @NonNull RecyclerView deviceInfoRecyclerView,
            @NonNull TextView deviceNameText,
            @NonNull ConstraintLayout infoConstrain,
            @NonNull RecyclerView networkInfoRecyclerView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvLearnMoreAboutTechDetails,
            @NonNull TextView tvNetworkInfo,
            @NonNull TextView tvSignalStrength) {
        this.rootView = rootView;
        this.deviceDetailsText = deviceDetailsText;
        this.deviceInfoRecyclerView = deviceInfoRecyclerView;
        this.deviceNameText = deviceNameText;
        this.infoConstrain = infoConstrain;
        this.networkInfoRecyclerView = networkInfoRecyclerView;
        this.recyclerView = recyclerView;
        this.tvLearnMoreAboutTechDetails = tvLearnMoreAboutTechDetails;
        this.tvNetworkInfo = tvNetworkInfo;
        this.tvSignalStrength = tvSignalStrength;
    }

    // The names the fragment uses for these views.
    public android.widget.Button getAddToGroupButton() {
        // Searches the root's whole tree on every call. This id is not among those bind requires,
        // so a layout without it still binds and the call returns null.
        return rootView.findViewById(R.id.addToGroupButton);
    }

    /** The device's connection status under its name. */
    public TextView getStatusText() {
        // Uses the same on-demand lookup as above. A null result means the layout has no
        // device_status_text, and nothing keeps the found view between calls.
        return rootView.findViewById(R.id.device_status_text);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectedDevicesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectedDevicesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. The
        // parent's layout parameters still apply when a parent is given, and bind always receives
        // the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_connected_devices_details, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with null, this call throws before
            // any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectedDevicesDetailsBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each step sets id before searching, so a break leaves id naming the view that was not
        // found. For example, if device_details_text and device_info_recyclerView are present but
        // device_name_text is not, the third step breaks with id still R.id.device_name_text.
        missingId: {
            id = R.id.device_details_text;
            TextView deviceDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailsText == null) {
                break missingId;
            }

            id = R.id.device_info_recyclerView;
            RecyclerView deviceInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfoRecyclerView == null) {
                break missingId;
            }

            id = R.id.device_name_text;
            TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameText == null) {
                break missingId;
            }

            id = R.id.info_constrain;
            ConstraintLayout infoConstrain = ViewBindings.findChildViewById(rootView, id);
            if (infoConstrain == null) {
                break missingId;
            }

            id = R.id.network_info_recyclerView;
            RecyclerView networkInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (networkInfoRecyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvLearnMoreAboutTechDetails;
            TextView tvLearnMoreAboutTechDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnMoreAboutTechDetails == null) {
                break missingId;
            }

            id = R.id.tvNetworkInfo;
            TextView tvNetworkInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkInfo == null) {
                break missingId;
            }

            id = R.id.tvSignalStrength;
            TextView tvSignalStrength = ViewBindings.findChildViewById(rootView, id);
            if (tvSignalStrength == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast requires the layout's root to
            // be a ConstraintLayout and throws ClassCastException otherwise.
            return new ConnectedDevicesDetailsBinding((ConstraintLayout) rootView, deviceDetailsText, deviceInfoRecyclerView, deviceNameText, infoConstrain, networkInfoRecyclerView, recyclerView, tvLearnMoreAboutTechDetails, tvNetworkInfo, tvSignalStrength);
        }
        // getResourceName gives the full package:type/entry form, so the message shows the
        // qualified id name rather than its integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
