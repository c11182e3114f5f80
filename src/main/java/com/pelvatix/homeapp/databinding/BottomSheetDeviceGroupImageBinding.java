/*
 * Gives the device group image bottom sheet typed access to its root LinearLayout and four option
 * texts. Both inflate methods end in bind. bind looks up the four ids in order: camera, cancel,
 * library, remove. It returns a binding only when all four are found, and otherwise throws with
 * the full name of the first id missing.
 */
package com.pelvatix.homeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code bottom_sheet_device_group_image}, looked up by id; a missing view fails the binding.
 */
public final class BottomSheetDeviceGroupImageBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView cameraOption;

    @NonNull
    public final android.widget.TextView cancelTextview;

    @NonNull
    public final android.widget.TextView libraryOption;

    @NonNull
    public final android.widget.TextView removeOption;

    public BottomSheetDeviceGroupImageBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull android.widget.TextView cameraOption,
            @NonNull android.widget.TextView cancelTextview,
            @NonNull android.widget.TextView libraryOption,
            @NonNull android.widget.TextView removeOption) {
        this.rootView = rootView;
        this.cameraOption = cameraOption;
        this.cancelTextview = cancelTextview;
        this.libraryOption = libraryOption;
        this.removeOption = removeOption;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDeviceGroupImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDeviceGroupImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens through addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_device_group_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDeviceGroupImageBinding bind(@NonNull View rootView) {
        int id = 0;
        // Any failed lookup breaks out with id set to that view's id. If cameraOption is found but
        // cancelTextview is not, id holds R.id.cancelTextview, and the later lookups never run.
        missing: {
            id = R.id.cameraOption;
            android.widget.TextView cameraOption = rootView.findViewById(id);
            if (cameraOption == null) {
                break missing;
            }
            id = R.id.cancelTextview;
            android.widget.TextView cancelTextview = rootView.findViewById(id);
            if (cancelTextview == null) {
                break missing;
            }
            id = R.id.libraryOption;
            android.widget.TextView libraryOption = rootView.findViewById(id);
            if (libraryOption == null) {
                break missing;
            }
            id = R.id.removeOption;
            android.widget.TextView removeOption = rootView.findViewById(id);
            if (removeOption == null) {
                break missing;
            }
            // Reached only with all four views found. The cast requires the layout's root to be a
            // LinearLayout.
            return new BottomSheetDeviceGroupImageBinding((android.widget.LinearLayout) rootView, cameraOption, cancelTextview, libraryOption, removeOption);
        }
        // Turns the int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
