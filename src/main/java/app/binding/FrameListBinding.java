/*
 * Pairs a FrameLayout root with a RecyclerView. The constructor stores both views as given, and
 * getRoot returns the frame.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding {
    public final FrameLayout frameLayout;

    public final RecyclerView recyclerView;

    public FrameListBinding(final FrameLayout frameLayout, final RecyclerView recyclerView) {
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return frameLayout;
    }
}
