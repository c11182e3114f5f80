/*
 * View binding holding a RelativeLayout root with an action Button and a RecyclerView. Views are
 * passed in by the caller, since no inflate method exists here.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to the constructor.
        return rootView;
    }

    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootView;

    public RecyclerLayoutBinding(RelativeLayout relativeLayout, Button actionButton, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
}
