/*
 * Holds direct references to the views of layout activity_base, so callers reach them without
 * repeated lookups. inflate builds the layout with no parent and passes its root to bind. bind
 * finds each view by id once and hands the results to the private constructor, so bind is the only
 * way to get an instance. bind does not check its lookups: a view that is not found leaves its
 * field null rather than failing the binding.
 */
package com.pelvatix.homeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatix.homeapp.R;

/**
 * Views of the app's main screen (layout activity_base): the app bar with its toolbar, the
 * navigation host, the bottom navigation and the full-screen progress overlay.
 */
public final class ActivityBaseBinding implements ViewBinding {
    /**
     * The view returned by getRoot; bind casts the view it is given to FrameLayout, so the
     * layout's root must be a FrameLayout.
     */
    private final FrameLayout rootView;
    public final AppBarLayout appBar;
    /**
     * A nested binding, built by ToolbarAltaZaBinding.bind from the view with id
     * toolbar_alta_za_layout.
     */
    public final ToolbarAltaZaBinding toolbarAltaZaLayout;
    public final FrameLayout bannerContainer;
    public final BottomNavigationView bottomNavigation;
    public final View fullProgressBarLayout;
    public final TextView tvProgressTitle;
    public final TextView tvProgressDescription;

    private ActivityBaseBinding(FrameLayout rootView, AppBarLayout appBar, ToolbarAltaZaBinding toolbarAltaZaLayout,
                                FrameLayout bannerContainer, BottomNavigationView bottomNavigation, View fullProgressBarLayout,
                                TextView tvProgressTitle, TextView tvProgressDescription) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbarAltaZaLayout = toolbarAltaZaLayout;
        this.bannerContainer = bannerContainer;
        this.bottomNavigation = bottomNavigation;
        this.fullProgressBarLayout = fullProgressBarLayout;
        this.tvProgressTitle = tvProgressTitle;
        this.tvProgressDescription = tvProgressDescription;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's layout_ attributes do not become
        // layout params until a parent adds the view.
        return bind(inflater.inflate(R.layout.activity_base, null, false));
    }

    public static ActivityBaseBinding bind(View view) {
        // Every lookup searches below view itself; a ClassCastException here means the layout's
        // root is not a FrameLayout.
        return new ActivityBaseBinding((FrameLayout) view,
                view.findViewById(R.id.app_bar),
                ToolbarAltaZaBinding.bind(view.findViewById(R.id.toolbar_alta_za_layout)),
                view.findViewById(R.id.banner_container),
                view.findViewById(R.id.bottom_navigation),
                view.findViewById(R.id.full_progress_bar_layout),
                view.findViewById(R.id.tv_progress_title),
                view.findViewById(R.id.tv_progress_description));
    }
}
