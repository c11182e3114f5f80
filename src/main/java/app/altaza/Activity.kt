/*
 * Holds the dashboard's activity responses, each of them nullable, together with a progress flag
 * that check returns as its Condition result.
 */
package app.altaza

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo

/**
 * Every parameter has a default, so Activity() is an empty state whose progress is true.
 */
data class Activity(
    val haEnableDevices: HAEnableDevices? = null,
    val notificationStatusInfo: NotificationStatusInfo? = null,
    val haResponse: HAResponse? = null,
    val liveActivity: GetLiveActivity? = null,
    val progress: Boolean = true
) : Condition() {
    override fun check(): Boolean = progress
}
