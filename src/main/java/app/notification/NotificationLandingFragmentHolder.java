/*
 * Holds one NotificationLandingFragment in a final field, set once by the constructor; the class
 * adds no behavior.
 */
package app.notification;

import com.pelvatix.homeapp.altaza.settings.notification.NotificationLandingFragment;

public final class NotificationLandingFragmentHolder {
    public final NotificationLandingFragment fragment;

    public NotificationLandingFragmentHolder(NotificationLandingFragment notificationLandingFragment) {
        this.fragment = notificationLandingFragment;
    }
}
