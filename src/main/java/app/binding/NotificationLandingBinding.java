/*
 * Holds typed references to the notification landing screen's root, the enable banner, the
 * notification switch, the menu list and the settings row. There is no bind method here. inflate
 * delegates to a factory and casts its result, and the constructor stores whatever it receives.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.awareness.ViewBindingFactory;

/**
 * The views of layout {@code fragment_notification_landing} that the screen uses: the enable banner,
 * the notification switch, the menu list and the settings link.
 */
public final class NotificationLandingBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout enableNotificationBanner;

    @NonNull
    public final android.widget.Switch notificationStatusSwitch;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView notificationsMenuRecyclerView;

    @NonNull
    public final android.widget.TextView settingsRow;

    public NotificationLandingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout enableNotificationBanner,
            @NonNull android.widget.Switch notificationStatusSwitch,
            @NonNull androidx.recyclerview.widget.RecyclerView notificationsMenuRecyclerView,
            @NonNull android.widget.TextView settingsRow) {
        this.rootView = rootView;
        this.enableNotificationBanner = enableNotificationBanner;
        this.notificationStatusSwitch = notificationStatusSwitch;
        this.notificationsMenuRecyclerView = notificationsMenuRecyclerView;
        this.settingsRow = settingsRow;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link ViewBindingFactory} index 20 looks up the views. */
    @NonNull
    public static NotificationLandingBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast throws ClassCastException if factory index 20 builds any other binding type.
        return (NotificationLandingBinding) new ViewBindingFactory(20).invoke(inflater);
    }
}
