/*
 * Holds the account settings page: a ConstraintLayout root, three nested row bindings and a
 * RecyclerView. inflate builds the binding in one expression from the inflated layout. Each row
 * view is handed to DescriptionItemBinding.bindWithDescription, and the list is cast from its
 * lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.common.DescriptionItemBinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

public final class TripleListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final DescriptionItemBinding firstBinding;

    public final DescriptionItemBinding secondBinding;

    public final DescriptionItemBinding thirdBinding;

    public final RecyclerView recyclerView;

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

    /** Inflates the account settings page: its number, phone number and role rows, and the list. */
    public static TripleListBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must add the returned root to
        // a hierarchy.
        View root = inflater.inflate(R.layout.fragment_account_settings, null, false);
        // Java evaluates these arguments left to right. The root cast runs first and throws
        // ClassCastException before any row is bound if the root is not a ConstraintLayout.
        // findChildViewById returns null for a missing ID, and that null goes straight into
        // bindWithDescription or into recyclerView.
        return new TripleListBinding((ConstraintLayout) root,
                DescriptionItemBinding.bindWithDescription(ViewBindings.findChildViewById(root, R.id.accountNumber)),
                DescriptionItemBinding.bindWithDescription(ViewBindings.findChildViewById(root, R.id.accountPhoneNumber)),
                DescriptionItemBinding.bindWithDescription(ViewBindings.findChildViewById(root, R.id.accountRole)),
                (RecyclerView) ViewBindings.findChildViewById(root, R.id.tlmRecyclerview));
    }
}
