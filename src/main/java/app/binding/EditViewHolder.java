/*
 * Holds typed references to the three text views of one list row, plus an int tag. inflate creates
 * the row root and passes it to bind, which looks the views up in order and throws on the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code connected_edit_list_item}, looked up by id; a missing required view
 * fails the binding. [kind] tells the lists that use this row apart (0 the connected devices list,
 * 1 the equipment list).
 */
public final class EditViewHolder implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView editTextview;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final TextView preTextview;

    /**
     * Set only through the constructor. bind always passes 0, so a row for the other list needs
     * the constructor called directly with that value.
     */
    public final int kind;

    public EditViewHolder(@NonNull ConstraintLayout rootView, @NonNull TextView editTextview,
            @NonNull TextView headingText, @NonNull TextView preTextview, int kind) {
        this.rootView = rootView;
        this.editTextview = editTextview;
        this.headingText = headingText;
        this.preTextview = preTextview;
        this.kind = kind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the row root itself, which bind needs, while
        // a given parent supplies its layout params.
        View root = inflater.inflate(R.layout.connected_edit_list_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditViewHolder bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to the failing id, so a row missing
        // heading_text reports a name ending in id/heading_text.
        missingId: {
            id = R.id.editTextview;
            TextView editTextview = ViewBindings.findChildViewById(rootView, id);
            if (editTextview == null) {
                break missingId;
            }
            id = R.id.heading_text;
            TextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }
            id = R.id.preTextview;
            TextView preTextview = ViewBindings.findChildViewById(rootView, id);
            if (preTextview == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
            return new EditViewHolder((ConstraintLayout) rootView, editTextview, headingText, preTextview, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
