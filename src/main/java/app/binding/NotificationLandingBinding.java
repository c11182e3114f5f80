package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code fragment_notification_landing}, looked up by id; a missing view fails the binding.
 */
public final class NotificationLandingBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout enableNotificationBanner;

    @NonNull
    public final android.widget.TextView heading;

    @NonNull
    public final android.widget.Switch notificationStatusSwitch;

    @NonNull
    public final android.widget.TextView notifications;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView notificationsMenuRecyclerView;

    @NonNull
    public final android.widget.TextView tvDeviceOffline;

    @NonNull
    public final android.widget.TextView tvGoToSettings;

    @NonNull
    public final android.widget.TextView tvSubEnableNotifications;

    public NotificationLandingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout enableNotificationBanner,
            @NonNull android.widget.TextView heading,
            @NonNull android.widget.Switch notificationStatusSwitch,
            @NonNull android.widget.TextView notifications,
            @NonNull androidx.recyclerview.widget.RecyclerView notificationsMenuRecyclerView,
            @NonNull android.widget.TextView tvDeviceOffline,
            @NonNull android.widget.TextView tvGoToSettings,
            @NonNull android.widget.TextView tvSubEnableNotifications) {
        this.rootView = rootView;
        this.enableNotificationBanner = enableNotificationBanner;
        this.heading = heading;
        this.notificationStatusSwitch = notificationStatusSwitch;
        this.notifications = notifications;
        this.notificationsMenuRecyclerView = notificationsMenuRecyclerView;
        this.tvDeviceOffline = tvDeviceOffline;
        this.tvGoToSettings = tvGoToSettings;
        this.tvSubEnableNotifications = tvSubEnableNotifications;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationLandingBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.enableNotificationBanner;
            androidx.constraintlayout.widget.ConstraintLayout enableNotificationBanner = rootView.findViewById(id);
            if (enableNotificationBanner == null) {
                break missing;
            }
            id = R.id.heading;
            android.widget.TextView heading = rootView.findViewById(id);
            if (heading == null) {
                break missing;
            }
            id = R.id.notificationStatusSwitch;
            android.widget.Switch notificationStatusSwitch = rootView.findViewById(id);
            if (notificationStatusSwitch == null) {
                break missing;
            }
            id = R.id.notifications;
            android.widget.TextView notifications = rootView.findViewById(id);
            if (notifications == null) {
                break missing;
            }
            id = R.id.notificationsMenuRecyclerView;
            androidx.recyclerview.widget.RecyclerView notificationsMenuRecyclerView = rootView.findViewById(id);
            if (notificationsMenuRecyclerView == null) {
                break missing;
            }
            id = R.id.tvDeviceOffline;
            android.widget.TextView tvDeviceOffline = rootView.findViewById(id);
            if (tvDeviceOffline == null) {
                break missing;
            }
            id = R.id.tvGoToSettings;
            android.widget.TextView tvGoToSettings = rootView.findViewById(id);
            if (tvGoToSettings == null) {
                break missing;
            }
            id = R.id.tvSubEnableNotifications;
            android.widget.TextView tvSubEnableNotifications = rootView.findViewById(id);
            if (tvSubEnableNotifications == null) {
                break missing;
            }
            return new NotificationLandingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, enableNotificationBanner, heading, notificationStatusSwitch, notifications, notificationsMenuRecyclerView, tvDeviceOffline, tvGoToSettings, tvSubEnableNotifications);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
