/*
 * Holds one notification schedule row under a ConstraintLayout root. It keeps the activityName,
 * edtName and timeText views, the constraint layout that groups the day labels, and seven weekday
 * labels from moText to suText.
 */
package app.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout {@code notification_schedule_list_item}: the schedule's name, its time and
 * one label per weekday. NotificationScheduleAdapter looks them up and hands them in.
 */
public final class TooltipAnchor implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView activityName;

    @NonNull
    public final ConstraintLayout daysTextConstrain;

    @NonNull
    public final TextView edtName;

    @NonNull
    public final TextView frText;

    @NonNull
    public final TextView moText;

    @NonNull
    public final TextView saText;

    @NonNull
    public final TextView suText;

    @NonNull
    public final TextView thText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tuText;

    @NonNull
    public final TextView weText;

    /**
     * Takes every view ready-made; there is no inflate or bind here, so the caller does all
     * lookup. A missing view would arrive as null, because the annotations are not enforced at run
     * time.
     */
    public TooltipAnchor(@NonNull ConstraintLayout rootView, @NonNull TextView activityName,
            @NonNull ConstraintLayout daysTextConstrain, @NonNull TextView edtName, @NonNull TextView frText,
            @NonNull TextView moText, @NonNull TextView saText, @NonNull TextView suText,
            @NonNull TextView thText, @NonNull TextView timeText, @NonNull TextView tuText,
            @NonNull TextView weText) {
        this.rootView = rootView;
        this.activityName = activityName;
        this.daysTextConstrain = daysTextConstrain;
        this.edtName = edtName;
        this.frText = frText;
        this.moText = moText;
        this.saText = saText;
        this.suText = suText;
        this.thText = thText;
        this.timeText = timeText;
        this.tuText = tuText;
        this.weText = weText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
