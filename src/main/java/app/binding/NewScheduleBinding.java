/*
 * Holds typed references to the views of the new-schedule layout: a name field and its input
 * layout, start and end time spinners with their labels, a day list and a save button. Callers
 * either inflate the layout, which then binds it, or call bind on a view tree they already have.
 * Both paths end in the constructor, which only stores the references. Every lookup in bind must
 * succeed, so a layout lacking any of the eight ids fails as a whole and never yields a partly
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

/**
 * The views of layout {@code fragment_new_schedule}, looked up by id; a missing required view fails the binding.
 */
public final class NewScheduleBinding implements ViewBinding {
    /**
     * bind casts the given root to this type, so the layout's top view must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PrimaryButton btnSave;

    @NonNull
    public final RecyclerView dayRecyclerView;

    @NonNull
    public final TextInputEditText edtName;

    @NonNull
    public final TextInputLayout edtNameLayout;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final Spinner spinnerEndTime;

    @NonNull
    public final Spinner spinnerStartTime;

    @NonNull
    public final TextView startTimeText;

    /**
     * Stores each argument as given without checking it; within this class, bind is the caller,
     * and it passes only views it has found.
     */
    public NewScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull PrimaryButton btnSave,
            @NonNull RecyclerView dayRecyclerView,
            @NonNull TextInputEditText edtName,
            @NonNull TextInputLayout edtNameLayout,
            @NonNull TextView endTimeText,
            @NonNull Spinner spinnerEndTime,
            @NonNull Spinner spinnerStartTime,
            @NonNull TextView startTimeText) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.dayRecyclerView = dayRecyclerView;
        this.edtName = edtName;
        this.edtNameLayout = edtNameLayout;
        this.endTimeText = endTimeText;
        this.spinnerEndTime = spinnerEndTime;
        this.spinnerStartTime = spinnerStartTime;
        this.startTimeText = startTimeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes in the XML are not turned into
        // layout parameters, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the parent build the root's layout parameters while
        // attaching stays under this method's control. If attachToParent is true, the parent must
        // not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_new_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a view is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static NewScheduleBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the view that was
        // not found. The order of steps decides which id is reported when several are missing:
        // with both btnSave and edtName absent, btnSave is named.
        missingId: {
            id = R.id.btnSave;
            PrimaryButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.day_recyclerView;
            RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dayRecyclerView == null) {
                break missingId;
            }

            id = R.id.edtName;
            TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edtNameLayout;
            TextInputLayout edtNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (edtNameLayout == null) {
                break missingId;
            }

            id = R.id.end_time_text;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.spinner_end_time;
            Spinner spinnerEndTime = ViewBindings.findChildViewById(rootView, id);
            if (spinnerEndTime == null) {
                break missingId;
            }

            id = R.id.spinner_start_time;
            Spinner spinnerStartTime = ViewBindings.findChildViewById(rootView, id);
            if (spinnerStartTime == null) {
                break missingId;
            }

            id = R.id.start_time_text;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the cast throws ClassCastException
            // if the given root is not a ConstraintLayout.
            return new NewScheduleBinding((ConstraintLayout) rootView, btnSave, dayRecyclerView, edtName, edtNameLayout, endTimeText, spinnerEndTime, spinnerStartTime, startTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a binding with an
        // empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
