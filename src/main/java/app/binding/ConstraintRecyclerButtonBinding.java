/*
 * Holds the get-started screen's root, list and button. inflate builds the binding from its
 * layout, and getRoot hands back the stored root.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.homeapp.common.utils.PrimaryButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final PrimaryButton primaryButton;

    public ConstraintRecyclerButtonBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, PrimaryButton primaryButton) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the get-started layout without a parent and binds its list and button. */
    public static ConstraintRecyclerButtonBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root, so the
        // cast needs that root to be a ConstraintLayout.
        android.view.View root = inflater.inflate(com.pelvatix.homeapp.R.layout.fragment_get_started, null, false);
        // findViewById returns null for an ID that is absent, and the binding then stores null
        // rather than failing.
        return new ConstraintRecyclerButtonBinding((ConstraintLayout) root,
            root.findViewById(com.pelvatix.homeapp.R.id.aboutRecyclerview), root.findViewById(com.pelvatix.homeapp.R.id.getStartedButton));
    }
}
