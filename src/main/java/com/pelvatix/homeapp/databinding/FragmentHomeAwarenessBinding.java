/*
 * Wraps the FrameLayout root of the fragment_home_awareness layout and no child views. bind does
 * no id lookups, so it never throws the missing-view NullPointerException the other bindings can;
 * the cast is its only point of failure.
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
 * The views of layout {@code fragment_home_awareness}, looked up by id; a missing view fails the binding.
 */
public final class FragmentHomeAwarenessBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    public FragmentHomeAwarenessBinding(@NonNull android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeAwarenessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeAwarenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params, then attached by hand only when asked; parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_home_awareness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeAwarenessBinding bind(@NonNull View rootView) {
        // Cast without a check: a root that is not a FrameLayout throws ClassCastException, and
        // any children it has are ignored.
        return new FragmentHomeAwarenessBinding((android.widget.FrameLayout) rootView);
    }
}
