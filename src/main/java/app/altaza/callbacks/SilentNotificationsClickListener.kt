/*
 * Handles the two clicks on the notification log's banner, and which one it handles depends on the
 * public constructor that built the listener. Mode 0 hides the banner and, when it shows the "too
 * many notifications" text, counts closes in shared preferences. Any other mode disables the
 * banner link, reports the click to analytics and launches a ResumableMotionEventFetch on the
 * fragment's view model. Each path logs through the fragment's logger, cast to AppLogger.
 */
package app.altaza.callbacks

import android.view.View
import analytics.ScreenActionTracker
import android.content.SharedPreferences.Editor as b_2
import app.binding.NotificationLogBinding
import app.altaza.ResumableMotionEventFetch
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import logs.AppLogger

/**
 * The public constructors differ only in argument order: (fragment, binding) gives mode 1 and
 * (binding, fragment) gives mode 0.
 */
internal class SilentNotificationsClickListener private constructor(
    private val mode: Int,
    private val fragment: NotificationLogFragment,
    private val binding: NotificationLogBinding,
) : View.OnClickListener {

    /** Resumes the silenced notifications when clicked. */
    constructor(fragment: NotificationLogFragment, binding: NotificationLogBinding) : this(1, fragment, binding)

    /** Closes the silent notifications banner when clicked. */
    constructor(binding: NotificationLogBinding, fragment: NotificationLogFragment) : this(0, fragment, binding)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                binding.sensitivityBannerLayout.setVisibility(View.GONE)
                val preferences = AppPreferences.preferenceStore()
                var result: Int? = null
                // result stays null when the key was never written, so the first counted close
                // stores 1.
                if (preferences.hasKey(NOTIFICATION_LOG_SENSITIVITY_STATUS)) {
                    result = preferences.prefs.getInt(NOTIFICATION_LOG_SENSITIVITY_STATUS, Int.MIN_VALUE)
                }
                (fragment.logger as AppLogger).error("** SilentNotifications banner: click on Close() **")
                // Counts how often the "too many notifications" banner has been closed
                if (binding.tvBannerText.text == fragment.getString(R.string.too_many_notifications)) {
                    if (result == null || result == 0) {
                        val store = AppPreferences.preferenceStore()
                        val editor = store.prefs.edit() as b_2
                        editor.putInt(NOTIFICATION_LOG_SENSITIVITY_STATUS, 1)
                        // commit writes synchronously on the click thread, and its boolean result
                        // is ignored.
                        editor.commit()
                    } else {
                        // Later closes add one, so a stored 2 becomes 3, while a stored 0 took the
                        // branch above and became 1.
                        var resumeCount = result
                        resumeCount++
                        val store = AppPreferences.preferenceStore()
                        val editor = store.prefs.edit() as b_2
                        editor.putInt(NOTIFICATION_LOG_SENSITIVITY_STATUS, resumeCount)
                        editor.commit()
                    }
                }
            }
            else -> {
                (fragment.logger as AppLogger).error("** Resuming silenced notifications **")
                // A disabled view does not deliver further clicks, so later taps on the link do
                // not reach its click listener.
                binding.tvBannerLink.setEnabled(false)
                (fragment.analyticsTracker as ScreenActionTracker).reportClick(
                    VZAnalyticConstants.Value.AltaZaHistoryResumeNotificationsButton,
                )
                val viewModel = fragment.viewModel
                // The fetch runs through CommonUtils.launchSafely with the view model and a null
                // second argument.
                CommonUtils.launchSafely(viewModel, ResumableMotionEventFetch(viewModel, null))
                (fragment.logger as AppLogger).error("** TvBannerLink is Disabled **")
            }
        }
    }

    private companion object {
        const val NOTIFICATION_LOG_SENSITIVITY_STATUS = "notification_log_sensitivity_status"
    }
}
