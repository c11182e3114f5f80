/*
 * Holds typed references to the views of the downtime schedule screen so callers skip repeated id
 * lookups. Callers get an instance from an inflate overload, which inflates the layout and hands
 * its root to bind, or they call bind on a root they already inflated. bind looks up each required
 * view in a fixed order. It either builds the binding or throws for the first id it cannot find.
 * Every field is final and set once in the constructor, so the instance only stores references.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.parentalcontrols.DowntimeDaysSelectionView;

/**
 * The views of layout {@code fragment_downtime}, looked up by id; a missing required view fails the binding.
 */
public final class DowntimeBinding implements ViewBinding {
    /**
     * bind casts the passed view to ConstraintLayout, so a root of another type fails with
     * ClassCastException before the constructor runs.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final DowntimeDaysSelectionView daysSelectionView;

    @NonNull
    public final TextView deleteSchedule;

    @NonNull
    public final TextView downtimeDescription;

    @NonNull
    public final TextView downtimeHeading;

    @NonNull
    public final ShapeableImageView endTimeOuterContainer;

    @NonNull
    public final TextView endTimeTextView;

    @NonNull
    public final PrimaryButton saveDowntime;

    @NonNull
    public final TextView selectDays;

    @NonNull
    public final ShapeableImageView startTimeOuterContainer;

    @NonNull
    public final TextView startTimeTextView;

    /** The save button, under the name the back handler uses. */
    @NonNull
    public final PrimaryButton primaryButton;

    public DowntimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelButton,
            @NonNull DowntimeDaysSelectionView daysSelectionView,
            @NonNull TextView deleteSchedule,
            @NonNull TextView downtimeDescription,
            @NonNull TextView downtimeHeading,
            @NonNull ShapeableImageView endTimeOuterContainer,
            @NonNull TextView endTimeTextView,
            @NonNull PrimaryButton saveDowntime,
            @NonNull TextView selectDays,
            @NonNull ShapeableImageView startTimeOuterContainer,
            @NonNull TextView startTimeTextView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.daysSelectionView = daysSelectionView;
        this.deleteSchedule = deleteSchedule;
        this.downtimeDescription = downtimeDescription;
        this.downtimeHeading = downtimeHeading;
        this.endTimeOuterContainer = endTimeOuterContainer;
        this.endTimeTextView = endTimeTextView;
        this.saveDowntime = saveDowntime;
        // primaryButton and saveDowntime hold the same PrimaryButton, so a listener or state set
        // through either name affects one view.
        this.primaryButton = saveDowntime;
        this.selectDays = selectDays;
        this.startTimeOuterContainer = startTimeOuterContainer;
        this.startTimeTextView = startTimeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DowntimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against, and the
        // caller must place the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DowntimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes the inflater return the layout's own root, which
        // bind needs; true would return parent. A given parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.fragment_downtime, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here, so parent must be non-null whenever attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DowntimeBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each step stores the id before its lookup, so after a break id still holds the failing
        // id for the message below. Order matters: if both cancelButton and save_downtime are
        // missing, only cancelButton is named.
        missingId: {
            id = R.id.cancelButton;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and returns null when nothing matches.
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.daysSelectionView;
            DowntimeDaysSelectionView daysSelectionView = ViewBindings.findChildViewById(rootView, id);
            if (daysSelectionView == null) {
                break missingId;
            }

            id = R.id.delete_schedule;
            TextView deleteSchedule = ViewBindings.findChildViewById(rootView, id);
            if (deleteSchedule == null) {
                break missingId;
            }

            id = R.id.downtime_description;
            TextView downtimeDescription = ViewBindings.findChildViewById(rootView, id);
            if (downtimeDescription == null) {
                break missingId;
            }

            id = R.id.downtime_heading;
            TextView downtimeHeading = ViewBindings.findChildViewById(rootView, id);
            if (downtimeHeading == null) {
                break missingId;
            }

            id = R.id.end_time_outer_container;
            ShapeableImageView endTimeOuterContainer = ViewBindings.findChildViewById(rootView, id);
            if (endTimeOuterContainer == null) {
                break missingId;
            }

            id = R.id.end_time_text_view;
            TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTextView == null) {
                break missingId;
            }

            id = R.id.save_downtime;
            PrimaryButton saveDowntime = ViewBindings.findChildViewById(rootView, id);
            if (saveDowntime == null) {
                break missingId;
            }

            id = R.id.select_days;
            TextView selectDays = ViewBindings.findChildViewById(rootView, id);
            if (selectDays == null) {
                break missingId;
            }

            id = R.id.start_time_outer_container;
            ShapeableImageView startTimeOuterContainer = ViewBindings.findChildViewById(rootView, id);
            if (startTimeOuterContainer == null) {
                break missingId;
            }

            id = R.id.start_time_text_view;
            TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTextView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new DowntimeBinding((ConstraintLayout) rootView, cancelButton, daysSelectionView, deleteSchedule, downtimeDescription, downtimeHeading, endTimeOuterContainer, endTimeTextView, saveDowntime, selectDays, startTimeOuterContainer, startTimeTextView);
        }
        // getResourceName gives the full package:type/entry form, so a missing delete_schedule
        // yields a name ending in id/delete_schedule.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
