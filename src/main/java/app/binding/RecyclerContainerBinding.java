/*
 * Pairs a ConstraintLayout root with a RecyclerView. inflate builds the pair from the about
 * layout.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public RecyclerContainerBinding(final ConstraintLayout rootLayout, final RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** Inflates the About layout without a parent and binds its list. */
    public static RecyclerContainerBinding inflate(android.view.LayoutInflater inflater) {
        android.view.View root = inflater.inflate(com.pelvatix.homeapp.R.layout.fragment_about, null, false);
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The
        // list comes from findViewById, which returns null if the ID is not under root.
        return new RecyclerContainerBinding((ConstraintLayout) root, root.findViewById(com.pelvatix.homeapp.R.id.aboutRecyclerview));
    }
}
