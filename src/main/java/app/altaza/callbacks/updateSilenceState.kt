package app.altaza.callbacks

import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment

/** Sets the screen's cached notification status to [title] and lets the banner follow it. */
fun NotificationLogFragment.updateSilenceState(title: String?) {
    cachedTitle = title
    withBinding(BannerBinder(this, 1))
}
