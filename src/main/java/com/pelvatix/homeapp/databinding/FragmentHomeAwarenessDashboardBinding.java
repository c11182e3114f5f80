/*
 * Holds the two child views of the fragment_home_awareness_dashboard layout beneath its
 * LinearLayout root: a TabLayout and a ViewPager2. inflate builds the tree and passes the root to
 * bind. bind looks both views up by id, tab layout first, and throws a NullPointerException naming
 * the first one not found.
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
 * The views of layout {@code fragment_home_awareness_dashboard}, looked up by id; a missing view fails the binding.
 */
public final class FragmentHomeAwarenessDashboardBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabAltaZaDashboard;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 rcyMenuItems;

    /**
     * Stores the two views as given; no lookup or check happens here.
     */
    public FragmentHomeAwarenessDashboardBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull com.google.android.material.tabs.TabLayout tabAltaZaDashboard,
            @NonNull androidx.viewpager2.widget.ViewPager2 rcyMenuItems) {
        this.rootView = rootView;
        this.tabAltaZaDashboard = tabAltaZaDashboard;
        this.rcyMenuItems = rcyMenuItems;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeAwarenessDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeAwarenessDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but not attached; attaching waits for the
        // next lines.
        View root = inflater.inflate(R.layout.fragment_home_awareness_dashboard, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeAwarenessDashboardBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so on a break it names the one that was
        // missing.
        int id = 0;
        missing: {
            id = R.id.tabAltaZaDashboard;
            com.google.android.material.tabs.TabLayout tabAltaZaDashboard = rootView.findViewById(id);
            if (tabAltaZaDashboard == null) {
                break missing;
            }
            // If the tab layout is found but this view is not, id ends as R.id.rcyMenuItems and
            // the message names that resource.
            id = R.id.rcyMenuItems;
            androidx.viewpager2.widget.ViewPager2 rcyMenuItems = rootView.findViewById(id);
            if (rcyMenuItems == null) {
                break missing;
            }
            // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here.
            return new FragmentHomeAwarenessDashboardBinding((android.widget.LinearLayout) rootView, tabAltaZaDashboard, rcyMenuItems);
        }
        // getResourceName gives the package-qualified name of the missing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
