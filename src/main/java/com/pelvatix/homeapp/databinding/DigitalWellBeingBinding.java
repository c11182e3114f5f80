/*
 * Holds typed references to the views of the fragment_digital_well_being layout so callers need
 * not look them up again. inflate builds the view tree from that layout and passes its root to
 * bind. bind finds seven required child views by id, in a fixed order, and at the first one that
 * is absent it throws a NullPointerException naming that id. The final fields never change once
 * the binding exists; only getDataUsage searches the tree again on each call.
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
 * The views of layout {@code fragment_digital_well_being}, looked up by id; a missing view fails the binding.
 */
public final class DigitalWellBeingBinding implements ViewBinding {
    /**
     * The inflated root itself, typed as ConstraintLayout because bind casts the view it is given
     * to that type.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.google.android.material.card.MaterialCardView dateTimeToggleCotainer;

    @NonNull
    public final android.widget.TextView subHeaderTitle;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.ImageView timeOrDataIconImageView;

    @NonNull
    public final android.widget.TextView timeOrDataIconTextView;

    @NonNull
    public final android.view.View viewBorder;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Stores the given views as they are, with no lookups or null checks; bind is the path that
     * verifies each one exists before calling this.
     */
    public DigitalWellBeingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.google.android.material.card.MaterialCardView dateTimeToggleCotainer,
            @NonNull android.widget.TextView subHeaderTitle,
            @NonNull com.google.android.material.tabs.TabLayout tabLayout,
            @NonNull android.widget.ImageView timeOrDataIconImageView,
            @NonNull android.widget.TextView timeOrDataIconTextView,
            @NonNull android.view.View viewBorder,
            @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dateTimeToggleCotainer = dateTimeToggleCotainer;
        this.subHeaderTitle = subHeaderTitle;
        this.tabLayout = tabLayout;
        this.timeOrDataIconImageView = timeOrDataIconImageView;
        this.timeOrDataIconTextView = timeOrDataIconTextView;
        this.viewBorder = viewBorder;
        this.viewPager = viewPager;
    }

    // The names the fragment uses for these views.
    public androidx.viewpager2.widget.ViewPager2 getViewpagerContainer() {
        // Same object as the viewPager field; no lookup happens here.
        return viewPager;
    }

    /** The list of the selected tab's usage per category (data_usage, under the pager). */
    public androidx.recyclerview.widget.RecyclerView getDataUsage() {
        // Searches the tree from rootView on every call instead of reading a field, and bind never
        // checks this view, so the result is null when the tree holds no view with id data_usage.
        return rootView.findViewById(R.id.data_usage);
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DigitalWellBeingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DigitalWellBeingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater build layout params for the
        // root from parent, when one is given; the root is attached by hand just below.
        View root = inflater.inflate(R.layout.fragment_digital_well_being, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DigitalWellBeingBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, so after a break this holds the id of the view
        // that was not found; the initial 0 is overwritten before any break can happen.
        int id = 0;
        // Labeled block: a break jumps past the return straight to the error path below, so the
        // first absent view in this order is the one reported even if later ones are missing too.
        missing: {
            id = R.id.date_time_toggle_cotainer;
            com.google.android.material.card.MaterialCardView dateTimeToggleCotainer = rootView.findViewById(id);
            if (dateTimeToggleCotainer == null) {
                break missing;
            }
            id = R.id.subHeaderTitle;
            android.widget.TextView subHeaderTitle = rootView.findViewById(id);
            if (subHeaderTitle == null) {
                break missing;
            }
            id = R.id.tabLayout;
            com.google.android.material.tabs.TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missing;
            }
            id = R.id.time_or_data_icon_image_view;
            android.widget.ImageView timeOrDataIconImageView = rootView.findViewById(id);
            if (timeOrDataIconImageView == null) {
                break missing;
            }
            id = R.id.time_or_data_icon_text_view;
            android.widget.TextView timeOrDataIconTextView = rootView.findViewById(id);
            if (timeOrDataIconTextView == null) {
                break missing;
            }
            id = R.id.viewBorder;
            android.view.View viewBorder = rootView.findViewById(id);
            if (viewBorder == null) {
                break missing;
            }
            id = R.id.viewPager;
            androidx.viewpager2.widget.ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missing;
            }
            // The root is cast without a check; a root of another type throws ClassCastException
            // instead of the missing-view error.
            return new DigitalWellBeingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dateTimeToggleCotainer, subHeaderTitle, tabLayout, timeOrDataIconImageView, timeOrDataIconTextView, viewBorder, viewPager);
        }
        // getResourceName turns the numeric id into its package-qualified name, such as
        // com.pelvatix.homeapp:id/viewPager when the pager is absent, so the message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
