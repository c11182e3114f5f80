/*
 * Bundles a NotificationLogFragment with an int index as final fields for use as a
 * NotificationLogListener; the class declares no methods of its own.
 */
package app.altaza.callbacks;

import app.awareness.NotificationLogListener;

import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment;

public final class NotificationLogCallback implements NotificationLogListener {
    public final int index;
    public final NotificationLogFragment fragment;

    public NotificationLogCallback(NotificationLogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
