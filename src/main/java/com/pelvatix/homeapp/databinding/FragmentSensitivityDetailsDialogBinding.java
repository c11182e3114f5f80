/*
 * Holds the views of the sensitivity details dialog layout, found once by id so callers reach them
 * as typed fields. Both inflate overloads end in bind. bind looks up the close image and the three
 * sensitivity text views in a fixed order. It then either builds the binding or throws naming the
 * first view it could not find. The fields are final, and the root is the layout's
 * ConstraintLayout.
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
 * The views of layout {@code fragment_sensitivity_details_dialog}, looked up by id; a missing view fails the binding.
 */
public final class FragmentSensitivityDetailsDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView imgCloseScreen;

    @NonNull
    public final android.widget.TextView highSensitivityText;

    @NonNull
    public final android.widget.TextView mediumSensitivityText;

    @NonNull
    public final android.widget.TextView lowSensitivityText;

    public FragmentSensitivityDetailsDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.ImageView imgCloseScreen,
            @NonNull android.widget.TextView highSensitivityText,
            @NonNull android.widget.TextView mediumSensitivityText,
            @NonNull android.widget.TextView lowSensitivityText) {
        this.rootView = rootView;
        this.imgCloseScreen = imgCloseScreen;
        this.highSensitivityText = highSensitivityText;
        this.mediumSensitivityText = mediumSensitivityText;
        this.lowSensitivityText = lowSensitivityText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSensitivityDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSensitivityDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false even when attachToParent is true. The parent still gives the
        // root its layout params, and inflate returns the layout's own root rather than the
        // parent, which is the view bind needs. A true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_sensitivity_details_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSensitivityDetailsDialogBinding bind(@NonNull View rootView) {
        int id = 0;
        // Each lookup sets id before it runs, so a break out of this block leaves id on the first
        // view that was not found. With the close image present and high_sensitivity_text absent,
        // the message names high_sensitivity_text.
        missing: {
            id = R.id.imgCloseScreen;
            android.widget.ImageView imgCloseScreen = rootView.findViewById(id);
            if (imgCloseScreen == null) {
                break missing;
            }
            id = R.id.high_sensitivity_text;
            android.widget.TextView highSensitivityText = rootView.findViewById(id);
            if (highSensitivityText == null) {
                break missing;
            }
            id = R.id.medium_sensitivity_text;
            android.widget.TextView mediumSensitivityText = rootView.findViewById(id);
            if (mediumSensitivityText == null) {
                break missing;
            }
            id = R.id.low_sensitivity_text;
            android.widget.TextView lowSensitivityText = rootView.findViewById(id);
            if (lowSensitivityText == null) {
                break missing;
            }
            // The cast throws ClassCastException when rootView is not a ConstraintLayout.
            return new FragmentSensitivityDetailsDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imgCloseScreen, highSensitivityText, mediumSensitivityText, lowSensitivityText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
