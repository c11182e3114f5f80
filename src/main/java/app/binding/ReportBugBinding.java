/*
 * Holds typed references to the bug report screen: an add-image icon, a cancel text, a comment
 * field, a shake switch, an image list and a submit button. Callers inflate the layout or bind an
 * existing tree. bind finds all six views in order and only then calls the constructor, which
 * stores five of them twice, under an id-based name and under an alias.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

/**
 * The views of layout {@code fragment_report_bug}, looked up by id; a missing required view fails the binding.
 */
public final class ReportBugBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final EditText commentEditText;

    @NonNull
    public final Switch enableShakeSwitch;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final PrimaryButton submitBtn;

    /** The same views under the names the report-bug screen uses. */
    @NonNull
    public final ImageView addImageButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final PrimaryButton submitButton;

    /**
     * Each alias is assigned the very same object as its id-based field, for example addImage to
     * both addImage and addImageButton. Since all fields are final, the two names can never drift
     * apart. commentEditText and rootView have no alias.
     */
    public ReportBugBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addImage,
            @NonNull TextView cancelBtn,
            @NonNull EditText commentEditText,
            @NonNull Switch enableShakeSwitch,
            @NonNull RecyclerView recyclerview,
            @NonNull PrimaryButton submitBtn) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.cancelBtn = cancelBtn;
        this.commentEditText = commentEditText;
        this.enableShakeSwitch = enableShakeSwitch;
        this.recyclerview = recyclerview;
        this.submitBtn = submitBtn;
        this.addImageButton = addImage;
        this.cancelButton = cancelBtn;
        this.toggleSwitch = enableShakeSwitch;
        this.imageList = recyclerview;
        this.submitButton = submitBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportBugBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without layout parameters derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportBugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout parameters while attaching is
        // decided below. If attachToParent is true and the parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_report_bug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportBugBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id tracks the current lookup, so breaking out leaves it on the failing view. For
        // example, with cancel_btn missing, addImage is found first and the message names
        // cancel_btn.
        missingId: {
            id = R.id.addImage;
            ImageView addImage = ViewBindings.findChildViewById(rootView, id);
            if (addImage == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.comment_edit_text;
            EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.enable_shake_Switch;
            Switch enableShakeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableShakeSwitch == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            PrimaryButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // All six views are present here; the root cast throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new ReportBugBinding((ConstraintLayout) rootView, addImage, cancelBtn, commentEditText, enableShakeSwitch, recyclerview, submitBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the missing view's full resource name, and no partial binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
