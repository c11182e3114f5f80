/*
 * Holds the feedback screen's views once they are found in an inflated fragment_submit_feedback
 * tree. inflate builds the tree from the layout and hands the root to bind. bind finds each
 * required child in a fixed order and passes them to the constructor. The constructor also fills
 * the alias fields and looks up the progress bar on its own. getRoot returns the root so the tree
 * can be used as a screen's content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

/**
 * The views of layout {@code fragment_submit_feedback}, looked up by id; a missing required view fails the binding.
 */
public final class SubmitFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final EditText commentEditText;

    @NonNull
    public final TextView letUsText;

    @NonNull
    public final PrimaryButton submitBtn;

    @NonNull
    public final TextView trailSurveyText;

    @NonNull
    public final TextView tvErrorFeedbackCharLimit;

    /** The same views under the names the feedback screen uses. */
    @NonNull
    public final PrimaryButton submitButton;
    @NonNull
    public final TextView closeButton;

    /** The progress bar shown while the feedback is sent. */
    public final ProgressBar loader;

    /**
     * Takes views that bind has already found. The annotations are not checked at run time, so a
     * caller passing null here gets a null field, not an error.
     */
    public SubmitFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelBtn,
            @NonNull EditText commentEditText,
            @NonNull TextView letUsText,
            @NonNull PrimaryButton submitBtn,
            @NonNull TextView trailSurveyText,
            @NonNull TextView tvErrorFeedbackCharLimit) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.commentEditText = commentEditText;
        this.letUsText = letUsText;
        this.submitBtn = submitBtn;
        this.trailSurveyText = trailSurveyText;
        this.tvErrorFeedbackCharLimit = tvErrorFeedbackCharLimit;
        // submitButton and closeButton refer to the same objects as submitBtn and cancelBtn, so a
        // listener set through either name lands on one view.
        this.submitButton = submitBtn;
        this.closeButton = cancelBtn;
        // The progress bar is not one of bind's checked views. findViewById returns null when no
        // view in the tree has that id, so loader may be null.
        this.loader = rootView.findViewById(R.id.progressBar);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that suit the parent's
        // type without adding the view yet. The view is added in the next step only when asked,
        // and attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_submit_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubmitFeedbackBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was not found. For example, if comment_edit_text is absent, id holds
        // R.id.comment_edit_text and the later views are never searched.
        missingId: {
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

            id = R.id.letUsText;
            TextView letUsText = ViewBindings.findChildViewById(rootView, id);
            if (letUsText == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            PrimaryButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.trail_survey_text;
            TextView trailSurveyText = ViewBindings.findChildViewById(rootView, id);
            if (trailSurveyText == null) {
                break missingId;
            }

            id = R.id.tvErrorFeedbackCharLimit;
            TextView tvErrorFeedbackCharLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorFeedbackCharLimit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new SubmitFeedbackBinding((ConstraintLayout) rootView, cancelBtn, commentEditText, letUsText, submitBtn, trailSurveyText, tvErrorFeedbackCharLimit);
        }
        // getResourceName gives the id in package:type/entry form, and that text ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
