/*
 * Routes values from five dashboard data streams into an AltaZaActivityFragment, with the
 * caseIndex fixed at construction deciding how each emitted value is cast and handled. Every
 * branch casts value unchecked, so an instance must be registered only on a stream of the matching
 * type; a mismatch or a null value makes the cast throw. Indices 0 to 3 pass the value to fragment
 * methods inside withBinding. Every other index sets the host BaseActivity's notification icon to
 * unread or read by comparing the first log's timestamp with a stored preference.
 */
package app.altaza.callbacks

import androidx.lifecycle.Observer
import app.rating.RatingActionReporter
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AppPreferences
import app.home.BaseActivity
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaActivityFragment
import com.pelvatix.vz_common_mw_lib.rating.RatingActions
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import com.pelvatix.vz_crsp_sdk_lib.model.HALog

class DashboardObserver(private val fragment: AltaZaActivityFragment, private val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(caseIndex){
            0 -> {
                val response = value as HAResponse
                fragment.apply {
                    logger.error("** $logTag: getMotionSensingStatusObserver(): motionSensingStatus : ${response.status} ")
                    withBinding { configureMotionDetectionUI(response) }
                }
            }
            1 -> {
                val notificationStatusInfo = value as NotificationStatusInfo
                fragment.apply {
                    logger.error("** $logTag: notificationStatusObserver: ${notificationStatusInfo.notification}**")
                    logger.error("** UpdateNotificationsView: ${notificationStatusInfo.notification} ")
                    withBinding { réagirÀNotification(notificationStatusInfo.notification) }
                    withBinding { afficherNotificationEtBannière(notificationStatusInfo) }
                }
            }
            2 -> {
                val response = value as HAEnableDevices
                fragment.apply {
                    // Progress is hidden before the device list is built, and the rating action is
                    // reported on every emission of enabled devices.
                    hideProgress()
                    withBinding { setupDevicesRecycler(response) }
                    RatingActionReporter.envoyerActionNotationUnique(RatingActions.HOME_AWARENESS_ACTIVITY_DASHBOARD)
                }
            }
            3 -> {
                val response = value as GetLiveActivity
                fragment.apply {
                    withBinding { traiterDonnéesViaWebSocket(response) }
                }
            }
            else -> {
                val data = value as HALog
                // requireActivity throws when the fragment is not attached, and the cast requires
                // the host to be a BaseActivity.
                val baseActivity = fragment.requireActivity() as BaseActivity
                fragment.apply {
                    if (data.logs?.isNotEmpty() == true) {
                        // lastHeartbeat is written to the fragment from the first log entry,
                        // falling back to 0 when that timestamp is missing.
                        lastHeartbeat = data.logs?.first()?.timestamp ?: 0
                        // A missing key reads as 0, so unread is chosen whenever lastHeartbeat is
                        // positive. Example: stored 100 and first log 150 chooses unread; stored
                        // 150 and first log 150 falls through to the checks below.
                        if ((AppPreferences.preferenceStore.getLong("first_notification_log_timestamp") ?: 0) < lastHeartbeat) {
                            // Show if the latest log timestamp is newer than the stored one
                            baseActivity.setNotificationIcon(R.drawable.ic_notification_black_unread)
                        } else {
                            // A missing key reaches this point only when lastHeartbeat is 0 or
                            // less, so with no stored timestamp the icon is always unread.
                            if (AppPreferences.preferenceStore.getLong("first_notification_log_timestamp") == null) {
                                // Show if there is no stored timestamp yet
                                baseActivity.setNotificationIcon(R.drawable.ic_notification_black_unread)
                            } else {
                                // Don't show as there is nothing newer
                                baseActivity.setNotificationIcon(R.drawable.ic_notification_black)
                            }
                        }
                    } else {
                        // No logs, so the badge is not shown
                        baseActivity.setNotificationIcon(R.drawable.ic_notification_black)
                    }
                }
            }
        }
    }
}
