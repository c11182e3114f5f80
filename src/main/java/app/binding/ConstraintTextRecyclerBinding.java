package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView textView;
    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field order: the text view comes first and the root layout
     * second.
     */
    public ConstraintTextRecyclerBinding(TextView textView, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
