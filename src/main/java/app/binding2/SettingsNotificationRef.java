/*
 * Pairs a notification settings fragment with its root view, stored as a plain View.
 */
package app.binding2;

import android.view.View;

import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsNotificationFragment;

import app.widget.RootLayout;

public final class SettingsNotificationRef {
    /**
     * Set from the RootLayout argument, typed only as View.
     */
    public final View view;
    public final SettingsNotificationFragment fragment;

    public SettingsNotificationRef(RootLayout rootLayout, SettingsNotificationFragment settingsNotificationFragment) {
        this.view = rootLayout;
        this.fragment = settingsNotificationFragment;
    }
}
