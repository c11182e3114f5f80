/*
 * View binding holding a LinearLayout root with a title TextView and a RecyclerView. It has no
 * inflate method, so the caller passes in views it has already found.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to the constructor as the root.
        return rootView;
    }

    public final RecyclerView recyclerView;
    public final LinearLayout rootView;
    public final TextView titleView;

    public LinearRecyclerBinding(LinearLayout linearLayout, TextView titleView, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
