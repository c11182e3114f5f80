package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.common.DescriptionItemBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Three nested DescriptionItemBindings plus a list. Only argument order decides which becomes
 * first, second or third.
 */
public final class TripleListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final DescriptionItemBinding firstBinding;

    public final DescriptionItemBinding secondBinding;

    public final DescriptionItemBinding thirdBinding;

    public final RecyclerView recyclerView;

    /**
     * The three nested bindings share a type, so swapping them compiles and reorders the items.
     */
    public TripleListBinding(final ConstraintLayout rootLayout, final DescriptionItemBinding firstBinding,
            final DescriptionItemBinding secondBinding, final DescriptionItemBinding thirdBinding,
            final RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
        this.thirdBinding = thirdBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
