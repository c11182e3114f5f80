/*
 * inflate builds the fragment_base layout and bind checks that three containers exist under its
 * root, taking them in a fixed order and throwing a NullPointerException that names the first one
 * not found. The fields are final and set once, so a screen holding this binding can keep using
 * them for as long as it keeps the view tree.
 */
package com.pelvatix.homeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code fragment_base}, the frame of every screen: the scrolling container
 * and the pull-to-refresh container a screen's own view goes into, and the progress container.
 * A missing view fails the binding.
 */
public final class FragmentBaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView containerScrollView;

    @NonNull
    public final SwipeRefreshLayout containerSwipeRefresh;

    @NonNull
    public final ConstraintLayout progressContainer;

    /**
     * Takes the three containers already found; no lookup or null check happens here.
     */
    public FragmentBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView containerScrollView,
            @NonNull SwipeRefreshLayout containerSwipeRefresh,
            @NonNull ConstraintLayout progressContainer) {
        this.rootView = rootView;
        this.containerScrollView = containerScrollView;
        this.containerSwipeRefresh = containerSwipeRefresh;
        this.progressContainer = progressContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent so it gets matching layout params, but it is not
        // attached yet; attaching is left to the next lines.
        View root = inflater.inflate(R.layout.fragment_base, parent, false);
        // If attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when any test below fails it still holds the id of
        // the view just searched for, which the error message then uses.
        int id = R.id.containerScrollView;
        NestedScrollView containerScrollView = rootView.findViewById(id);
        // Nested tests instead of early exits: each later lookup runs only if the earlier view was
        // found, and any null falls through to the throw.
        if (containerScrollView != null) {
            id = R.id.containerSwipeRefresh;
            SwipeRefreshLayout containerSwipeRefresh = rootView.findViewById(id);
            if (containerSwipeRefresh != null) {
                id = R.id.progressContainer;
                ConstraintLayout progressContainer = rootView.findViewById(id);
                if (progressContainer != null) {
                    // Reached only with all three containers found; the unchecked cast throws
                    // ClassCastException if the root is not a ConstraintLayout.
                    return new FragmentBaseBinding((ConstraintLayout) rootView, containerScrollView,
                            containerSwipeRefresh, progressContainer);
                }
            }
        }
        // For example, if the scroll container exists but containerSwipeRefresh does not, id holds
        // R.id.containerSwipeRefresh and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
