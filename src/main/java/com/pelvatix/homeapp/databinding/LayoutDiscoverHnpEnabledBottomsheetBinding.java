/*
 * Holds the views of a bottom sheet layout: a title, a description and two buttons of the app's
 * own primary and secondary types. Inflation runs as inflate, then bind. bind finds each view by
 * id in order and builds the binding, or throws naming the first id it misses. The root is the
 * layout's LinearLayout, and all fields are final.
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
 * The views of layout {@code layout_discover_hnp_enabled_bottomsheet}, looked up by id; a missing view fails the binding.
 */
public final class LayoutDiscoverHnpEnabledBottomsheetBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView discoverHnpBsDesc;

    @NonNull
    public final android.widget.TextView discoverHnpBsTitle;

    /**
     * Found by id hnp_bottom_sheet_got_it_button, not by an id named after this field.
     */
    @NonNull
    public final com.pelvatix.homeapp.common.utils.SecondaryButton secondaryButton;

    /**
     * Found by the sheet's other button id, not by a primaryButton id; the field is named after
     * its type.
     */
    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton primaryButton;

    public LayoutDiscoverHnpEnabledBottomsheetBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull android.widget.TextView discoverHnpBsDesc,
            @NonNull android.widget.TextView discoverHnpBsTitle,
            @NonNull com.pelvatix.homeapp.common.utils.SecondaryButton secondaryButton,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton primaryButton) {
        this.rootView = rootView;
        this.discoverHnpBsDesc = discoverHnpBsDesc;
        this.discoverHnpBsTitle = discoverHnpBsTitle;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDiscoverHnpEnabledBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDiscoverHnpEnabledBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done by addView below, so
        // inflate returns the layout root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_discover_hnp_enabled_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDiscoverHnpEnabledBottomsheetBinding bind(@NonNull View rootView) {
        int id = 0;
        // The order of the four lookups decides which id the error reports when several views are
        // missing. If the description is absent, the error names discover_hnp_bs_desc whatever
        // else is missing.
        missing: {
            id = R.id.discover_hnp_bs_desc;
            android.widget.TextView discoverHnpBsDesc = rootView.findViewById(id);
            if (discoverHnpBsDesc == null) {
                break missing;
            }
            id = R.id.discover_hnp_bs_title;
            android.widget.TextView discoverHnpBsTitle = rootView.findViewById(id);
            if (discoverHnpBsTitle == null) {
                break missing;
            }
            id = R.id.hnp_bottom_sheet_got_it_button;
            com.pelvatix.homeapp.common.utils.SecondaryButton secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missing;
            }
            id = R.id.hnp_bottom_sheet_my_verizon_button;
            com.pelvatix.homeapp.common.utils.PrimaryButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missing;
            }
            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutDiscoverHnpEnabledBottomsheetBinding((android.widget.LinearLayout) rootView, discoverHnpBsDesc, discoverHnpBsTitle, secondaryButton, primaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
