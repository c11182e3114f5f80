package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.awareness.ViewBindingFactory;

/**
 * The views of layout {@code fragment_notification_schedules}: the heading and sub-heading, the list
 * of schedules and the add button. The root is the third constructor argument.
 */
public final class NotificationSchedulesBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView headerTitle;

    @NonNull
    public final android.widget.TextView subHeaderTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton addScheduleButton;

    public NotificationSchedulesBinding(@NonNull android.widget.TextView headerTitle,
            @NonNull android.widget.TextView subHeaderTitle,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton addScheduleButton) {
        this.headerTitle = headerTitle;
        this.subHeaderTitle = subHeaderTitle;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.addScheduleButton = addScheduleButton;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link ViewBindingFactory} index 21 looks up the views. */
    @NonNull
    public static NotificationSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
        return (NotificationSchedulesBinding) new ViewBindingFactory(21).invoke(inflater);
    }
}
