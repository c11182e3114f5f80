/*
 * Serializable response holding a code, a status string and NotificationSchedule entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class NotificationScheduleResponseModel(
    val notificationList: List<NotificationSchedule>,
    val responseCode: Int,
    val responseStatus: String
) {
    /**
     * Times, days and zone stay raw strings, unparsed and unvalidated here.
     */
    @Serializable
    data class NotificationSchedule(
        val activityName: String,
        val endTime: String,
        val selectedDays: List<String>,
        val startTime: String,
        val timeZone: String
    )
}
