/*
 * Holds typed references to the views of the edit_home_name layout: a close icon, the name field,
 * an error text, and save and cancel buttons. inflate builds the tree and passes its root to bind,
 * which requires five child views, checked in order, and throws a NullPointerException naming the
 * first id it cannot find. bottomView is the one optional view: the constructor looks it up itself
 * and keeps the result even when nothing is found, so it never fails the binding.
 */
package com.pelvatix.homeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code edit_home_name}, looked up by id; a missing view fails the binding.
 */
public final class EditHomeNameBinding implements ViewBinding {
    /**
     * The inflated root, held as a ConstraintLayout because bind casts the view it receives to
     * that type.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.EditText edtHomeName;

    @NonNull
    public final android.widget.TextView errorMsg;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton saveButton;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.SecondaryButton cancelButton;

    /** The dialog's bottom view, hidden while the keyboard shows; absent from this layout, so null. */
    @Nullable
    public final android.view.View bottomView;

    /**
     * Stores the five required views as given; bottomView is the only field it fills by itself.
     */
    public EditHomeNameBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.ImageView closeButton,
            @NonNull android.widget.EditText edtHomeName,
            @NonNull android.widget.TextView errorMsg,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton saveButton,
            @NonNull com.pelvatix.homeapp.common.utils.SecondaryButton cancelButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.edtHomeName = edtHomeName;
        this.errorMsg = errorMsg;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        // Looked up from rootView rather than passed in, so a direct caller of this constructor
        // gets it set the same way as bind does; the result is kept without a null check.
        this.bottomView = rootView.findViewById(R.id.bottomView);
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditHomeNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditHomeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but not attached, which gives it layout params from
        // parent when one exists; attaching happens on the next lines.
        View root = inflater.inflate(R.layout.edit_home_name, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditHomeNameBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on a break it holds the id of the view just searched for and
        // not found.
        int id = 0;
        // A break leaves this block and skips the return, reaching the throw below; the check
        // order decides which missing view is reported first.
        missing: {
            id = R.id.closeButton;
            android.widget.ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missing;
            }
            id = R.id.edtHomeName;
            android.widget.EditText edtHomeName = rootView.findViewById(id);
            if (edtHomeName == null) {
                break missing;
            }
            id = R.id.errorMsg;
            android.widget.TextView errorMsg = rootView.findViewById(id);
            if (errorMsg == null) {
                break missing;
            }
            id = R.id.saveButton;
            com.pelvatix.homeapp.common.utils.PrimaryButton saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missing;
            }
            id = R.id.cancelButton;
            com.pelvatix.homeapp.common.utils.SecondaryButton cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missing;
            }
            // The cast is unchecked; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new EditHomeNameBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeButton, edtHomeName, errorMsg, saveButton, cancelButton);
        }
        // For example, with no errorMsg view id ends as R.id.errorMsg, and the message names that
        // resource, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
