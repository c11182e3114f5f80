package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code adapter_room_selection_list_item_collapsed}, looked up by id; a missing required view fails the binding.
 */
public final class DeviceViewHolderBinding implements ViewBinding {
    @NonNull
    public final cl rootView;

    @NonNull
    public final None chkRoomAssigned;

    @NonNull
    public final None imgActivityBubble;

    @NonNull
    public final None imgActivityBubbleOffline;

    @NonNull
    public final ConstraintLayout tvBrandName;

    @NonNull
    public final None tvBrandName2;

    @NonNull
    public final None tvDeviceName;

    @NonNull
    public final None tvRoomName;

    public DeviceViewHolderBinding(@NonNull cl rootView,
            @NonNull None chkRoomAssigned,
            @NonNull None imgActivityBubble,
            @NonNull None imgActivityBubbleOffline,
            @NonNull ConstraintLayout tvBrandName,
            @NonNull None tvBrandName2,
            @NonNull None tvDeviceName,
            @NonNull None tvRoomName) {
        this.rootView = rootView;
        this.chkRoomAssigned = chkRoomAssigned;
        this.imgActivityBubble = imgActivityBubble;
        this.imgActivityBubbleOffline = imgActivityBubbleOffline;
        this.tvBrandName = tvBrandName;
        this.tvBrandName2 = tvBrandName2;
        this.tvDeviceName = tvDeviceName;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public cl getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_room_selection_list_item_collapsed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceViewHolderBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.chkRoomAssigned;
            None chkRoomAssigned = ViewBindings.findChildViewById(rootView, id);
            if (chkRoomAssigned == null) {
                break missingId;
            }

            id = R.id.imgActivityBubble;
            None imgActivityBubble = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityBubble == null) {
                break missingId;
            }

            id = R.id.imgActivityBubbleOffline;
            None imgActivityBubbleOffline = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityBubbleOffline == null) {
                break missingId;
            }

            id = R.id.tvBrandName;
            ConstraintLayout tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = R.id.tvBrandName;
            None tvBrandName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName2 == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            None tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tvRoomName;
            None tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            return new DeviceViewHolderBinding((cl) rootView, chkRoomAssigned, imgActivityBubble, imgActivityBubbleOffline, tvBrandName, tvBrandName2, tvDeviceName, tvRoomName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
