package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView descriptionText;

    /**
     * The first TextView becomes titleText and the second descriptionText. Swapping the arguments
     * silently swaps the two texts.
     */
    public LinearRecyclerTextBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.descriptionText = textView2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
