/*
 * Gives the permission access disabled bottom sheet typed access to its root LinearLayout, a
 * button and three texts. Both inflate methods end in bind. bind looks up four ids in order and
 * returns a binding only when all are found, and otherwise throws naming the first missing id. The
 * field names do not follow the ids: each field's comment gives the id it is filled from.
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
 * The views of layout {@code bottom_sheet_permission_access_disabled}, looked up by id; a missing view fails the binding.
 */
public final class BottomSheetPermissionAccessDisabledBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * Filled from the view with id buttonGoAppSettings.
     */
    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton primaryButton;

    /**
     * Filled from the view with id cancel.
     */
    @NonNull
    public final android.widget.TextView firstTextView;

    /**
     * Filled from the view with id permissionAccessBody.
     */
    @NonNull
    public final android.widget.TextView secondTextView;

    /**
     * Filled from the view with id permissionAccessTitle.
     */
    @NonNull
    public final android.widget.TextView thirdTextView;

    public BottomSheetPermissionAccessDisabledBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton primaryButton,
            @NonNull android.widget.TextView firstTextView,
            @NonNull android.widget.TextView secondTextView,
            @NonNull android.widget.TextView thirdTextView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPermissionAccessDisabledBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPermissionAccessDisabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is done by addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_permission_access_disabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPermissionAccessDisabledBinding bind(@NonNull View rootView) {
        int id = 0;
        // Each failed lookup breaks out with id already naming it. For example, a layout without
        // permissionAccessBody reports that id, and permissionAccessTitle is not looked up.
        missing: {
            id = R.id.buttonGoAppSettings;
            com.pelvatix.homeapp.common.utils.PrimaryButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missing;
            }
            id = R.id.cancel;
            android.widget.TextView firstTextView = rootView.findViewById(id);
            if (firstTextView == null) {
                break missing;
            }
            id = R.id.permissionAccessBody;
            android.widget.TextView secondTextView = rootView.findViewById(id);
            if (secondTextView == null) {
                break missing;
            }
            id = R.id.permissionAccessTitle;
            android.widget.TextView thirdTextView = rootView.findViewById(id);
            if (thirdTextView == null) {
                break missing;
            }
            // Reached only with all four views found. The cast requires the layout's root to be a
            // LinearLayout.
            return new BottomSheetPermissionAccessDisabledBinding((android.widget.LinearLayout) rootView, primaryButton, firstTextView, secondTextView, thirdTextView);
        }
        // The full resource name makes the message name the missing id rather than print a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
