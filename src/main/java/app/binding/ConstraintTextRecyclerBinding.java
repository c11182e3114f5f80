/*
 * Holds the troubleshoot screen's root, header title and list. inflate builds the binding from its
 * layout, and getRoot returns the root.
 */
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
     * The text view comes before the root in the parameter list, unlike the other bindings here;
     * inflate passes its arguments in that order.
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

    /** Inflates the troubleshoot layout without a parent and binds its title and list. */
    public static ConstraintTextRecyclerBinding inflate(android.view.LayoutInflater inflater) {
        android.view.View root = inflater.inflate(com.pelvatix.homeapp.R.layout.fragment_troubleshoot_fios, null, false);
        // A header_title or tlmRecyclerview missing from the layout gives a null field rather than
        // an exception.
        return new ConstraintTextRecyclerBinding(root.findViewById(com.pelvatix.homeapp.R.id.header_title), (ConstraintLayout) root,
            root.findViewById(com.pelvatix.homeapp.R.id.tlmRecyclerview));
    }
}
