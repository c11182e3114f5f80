/*
 * Binds one collapsed row of the room selection list: inflate loads the row layout, and bind finds
 * its six required children by id and then builds the binding. The row's root layout is not looked
 * up, because bind passes the root view for both rootView and rootLayout. A missing child stops
 * bind at the first gap in lookup order, and it throws with that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code adapter_room_selection_list_item_collapsed}, looked up by id; a missing required view fails the binding.
 */
public final class DeviceViewHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox chkRoomAssigned;

    /**
     * An animation view for the activity bubble, held beside a plain image view for the offline
     * state.
     */
    @NonNull
    public final LottieAnimationView imgActivityBubble;

    @NonNull
    public final ImageView imgActivityBubbleOffline;

    /**
     * Built by bind, this is the same object as rootView, so changes made through either name
     * affect one view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvBrandName;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvRoomName;

    public DeviceViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox chkRoomAssigned,
            @NonNull LottieAnimationView imgActivityBubble,
            @NonNull ImageView imgActivityBubbleOffline,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView tvBrandName,
            @NonNull TextView tvDeviceName,
            @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.chkRoomAssigned = chkRoomAssigned;
        this.imgActivityBubble = imgActivityBubble;
        this.imgActivityBubbleOffline = imgActivityBubbleOffline;
        this.rootLayout = rootLayout;
        this.tvBrandName = tvBrandName;
        this.tvDeviceName = tvDeviceName;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row itself. Adding it to the parent
        // is done separately below, only when asked.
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
        // id tracks the lookup in progress, and a break leaves it on the missing view. For
        // example, if imgActivityBubbleOffline is absent, id ends as R.id.imgActivityBubbleOffline
        // and the three text views are never searched.
        missingId: {
            id = R.id.chkRoomAssigned;
            CheckBox chkRoomAssigned = ViewBindings.findChildViewById(rootView, id);
            if (chkRoomAssigned == null) {
                break missingId;
            }

            id = R.id.imgActivityBubble;
            LottieAnimationView imgActivityBubble = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityBubble == null) {
                break missingId;
            }

            id = R.id.imgActivityBubbleOffline;
            ImageView imgActivityBubbleOffline = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityBubbleOffline == null) {
                break missingId;
            }

            id = R.id.tvBrandName;
            TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tvRoomName;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout twice, once as rootView and once as rootLayout,
            // so a row whose root has another type fails with a ClassCastException.
            return new DeviceViewHolderBinding((ConstraintLayout) rootView, chkRoomAssigned, imgActivityBubble, imgActivityBubbleOffline, (ConstraintLayout) rootView, tvBrandName, tvDeviceName, tvRoomName);
        }
        // The message names the missing view as package:id/entry, using the id left behind by the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
