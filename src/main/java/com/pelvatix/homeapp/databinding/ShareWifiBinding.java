/*
 * Holds the views of the share Wi-Fi layout: a subheader TextView, a TabLayout, a plain border
 * View and a ViewPager2. inflate passes the layout's root to bind. bind looks up the four children
 * by id in that order and builds the binding, or throws naming the first one missing. Two extra
 * getters return the same tab layout and pager as the fields.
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
 * The views of layout {@code fragment_share_wifi}, looked up by id; a missing view fails the binding.
 */
public final class ShareWifiBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView subHeaderTitle;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabShareWifi;

    /**
     * Typed as plain View, so a view of any class under the viewBorder id passes bind.
     */
    @NonNull
    public final android.view.View viewBorder;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public ShareWifiBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.TextView subHeaderTitle,
            @NonNull com.google.android.material.tabs.TabLayout tabShareWifi,
            @NonNull android.view.View viewBorder,
            @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.subHeaderTitle = subHeaderTitle;
        this.tabShareWifi = tabShareWifi;
        this.viewBorder = viewBorder;
        this.viewPager = viewPager;
    }

    // The names the fragment uses for these views.
    public com.google.android.material.tabs.TabLayout getTlWifiShare() {
        // Returns the field itself, the same TabLayout object as tabShareWifi.
        return tabShareWifi;
    }

    public androidx.viewpager2.widget.ViewPager2 getVpWifiShare() {
        return viewPager;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only, and the root is attached below by addView. That
        // call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_share_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareWifiBinding bind(@NonNull View rootView) {
        int id = 0;
        // A failed lookup breaks out with id still set to the view just tried. The error therefore
        // names the first missing view in the order subHeaderTitle, tabShareWifi, viewBorder,
        // viewPager.
        missing: {
            id = R.id.subHeaderTitle;
            android.widget.TextView subHeaderTitle = rootView.findViewById(id);
            if (subHeaderTitle == null) {
                break missing;
            }
            id = R.id.tabShareWifi;
            // If the view with this id is not a TabLayout, the assignment throws
            // ClassCastException instead of the missing-view error.
            com.google.android.material.tabs.TabLayout tabShareWifi = rootView.findViewById(id);
            if (tabShareWifi == null) {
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
            return new ShareWifiBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, subHeaderTitle, tabShareWifi, viewBorder, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
