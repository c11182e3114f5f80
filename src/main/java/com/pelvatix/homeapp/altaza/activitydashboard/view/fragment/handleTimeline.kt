package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import androidx.core.view.isVisible
import app.home.BaseActivity
import awareness.DeviceEvent
import awareness.HomeAwarenessObservationDetails
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo

// How the activity screen shows what its view model reports.

/** The motion-sensing status (or the live activity): the content replaces the progress. */
fun AltaZaActivityFragment.handleStatus(status: Any?, tag: String) {
    val data = if (status is DeviceEvent<*>) status.data else status
    logger.error("** $tag: status: $data")
    hideProgress()
    if (data is HAResponse) {
        withBinding {
            progressBarLayout.isVisible = false
            contentLayout.isVisible = true
        }
    }
}

/** The notification status: its text, and the schedule it runs until when it has one. */
fun AltaZaActivityFragment.handleTimeline(event: DeviceEvent<*>, tag: String) {
    val info = event.data as? NotificationStatusInfo ?: return
    logger.error("** $tag: notification status: ${info.notification}")
    withBinding {
        notificationsStatusText.text = info.notification
        timedNotificationText.isVisible = info.scheduleName != null
        timedNotificationText.text = info.scheduleName ?: ""
    }
}

/** The devices enabled for motion sensing have loaded. */
fun AltaZaActivityFragment.handleArmDisarm(event: DeviceEvent<*>, tag: String) {
    val devices = event.data as? HAEnableDevices
    logger.error("** $tag: enabled devices: ${devices?.devices?.size}")
    hideProgress()
}

/**
 * The motion log: the notification icon shows unread when the newest entry is later than the
 * stored first-log timestamp, or when none is stored yet.
 */
fun AltaZaActivityFragment.updateToolbar(event: DeviceEvent<HomeAwarenessObservationDetails>, tag: String) {
    val icon = (activity as? BaseActivity)?.getToolbarIcon() ?: return
    val logs = event.data.logs
    if (logs.isNullOrEmpty()) {
        icon.setImageResource(R.drawable.ic_notification_black)
        return
    }
    lastHeartbeat = logs.first().timestamp ?: 0
    val stored = AppPreferences.preferenceStore().getLong("first_notification_log_timestamp")
    logger.error("** $tag: latest log $lastHeartbeat, stored $stored")
    icon.setImageResource(
        if (stored == null || stored < lastHeartbeat) R.drawable.ic_notification_black_unread
        else R.drawable.ic_notification_black
    )
}
