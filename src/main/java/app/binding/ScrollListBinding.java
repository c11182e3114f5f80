/*
 * Pairs a NestedScrollView root with a RecyclerView. The constructor stores both views unchanged,
 * and getRoot returns the scroll view.
 */
package app.binding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {
    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    public ScrollListBinding(final NestedScrollView scrollView, final RecyclerView recyclerView) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }
}
