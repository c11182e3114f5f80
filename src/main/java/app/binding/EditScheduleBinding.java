/*
 * Holds typed references to the edit-schedule screen's views. Unlike the other bindings it has no
 * bind method. Instead, inflate hands the inflater to a ViewBindingFactory and casts whatever
 * comes back.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.awareness.ViewBindingFactory;

/**
 * The views of layout {@code fragment_edit_schedule} that the edit screen uses: the save button, the
 * list of days, the name field and its layout, the end-time label, the remove button, the two
 * time spinners and the start-time label.
 */
public final class EditScheduleBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton saveButton;

    /**
     * daysList is a RecyclerView, so it shows days only once an adapter and a layout manager are
     * set on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView daysList;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameInputLayout;

    @NonNull
    public final android.widget.TextView endTimeText;

    /**
     * deleteButton is a TextView, not a Button; clicks are handled through the View listener it
     * inherits.
     */
    @NonNull
    public final android.widget.TextView deleteButton;

    @NonNull
    public final android.widget.Spinner endSpinner;

    @NonNull
    public final android.widget.Spinner startSpinner;

    @NonNull
    public final android.widget.TextView startTimeText;

    /**
     * Assigns each of the ten arguments to its field and does nothing else; the NonNull
     * annotations are not checked at runtime.
     */
    public EditScheduleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton saveButton,
            @NonNull androidx.recyclerview.widget.RecyclerView daysList,
            @NonNull com.google.android.material.textfield.TextInputEditText edtName,
            @NonNull com.google.android.material.textfield.TextInputLayout nameInputLayout,
            @NonNull android.widget.TextView endTimeText,
            @NonNull android.widget.TextView deleteButton,
            @NonNull android.widget.Spinner endSpinner,
            @NonNull android.widget.Spinner startSpinner,
            @NonNull android.widget.TextView startTimeText) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.daysList = daysList;
        this.edtName = edtName;
        this.nameInputLayout = nameInputLayout;
        this.endTimeText = endTimeText;
        this.deleteButton = deleteButton;
        this.endSpinner = endSpinner;
        this.startSpinner = startSpinner;
        this.startTimeText = startTimeText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link ViewBindingFactory} index 18 looks up the views. */
    @NonNull
    public static EditScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast holds only if the factory's invoke result is an EditScheduleBinding; any other
        // ViewBinding type throws ClassCastException. The index is passed through unchanged, and
        // its meaning lives in ViewBindingFactory.
        return (EditScheduleBinding) new ViewBindingFactory(18).invoke(inflater);
    }
}
