/*
 * Declares fifteen suspending calls, so each must run from a coroutine or another suspend
 * function; how a call is carried out is left to the implementing class. Every call returns a
 * Response, and its type argument says how much of the answer a caller can read without a cast.
 */
package app.remote

import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.SettingsMenu
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.ActivityDataViewType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationStatusUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.WeekAtGlanceDataType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationDetails
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance
import com.pelvatix.vz_crsp_sdk_lib.model.HAResumableEventType
import telemetry.LogPaginationRequest

/**
 * The motion sensing (home awareness) calls of the app's engine. Each call answers with a
 * [Response]: the data the service sent, or the failure the call ended in.
 */
interface HaApi {
    /**
     * Response<*> here and on the other star-projected calls lets a caller see success or failure,
     * but its data reads only as Any?.
     */
    suspend fun simulateFallEvent(lightLevel: String): Response<*>

    suspend fun startActivityHeartbeat(activityLevel: Int): Response<*>

    suspend fun updateMotionSensingStatus(enabled: Boolean): Response<*>

    suspend fun getAltaZaSettingsMenu(): Response<SettingsMenu>

    suspend fun getLiveActivity(viewType: ActivityDataViewType): Response<GetLiveActivity>

    suspend fun getMotionSensingStatus(): Response<HAResponse>

    suspend fun getNotificationDetails(): Response<NotificationDetails>

    suspend fun fetchNotificationLogsByPageCount(request: LogPaginationRequest): Response<*>

    suspend fun fetchNotificationStatus(): Response<*>

    suspend fun fetchSchedules(): Response<*>

    suspend fun fetchSensitivityLevel(): Response<*>

    suspend fun fetchUserCompatibleDevices(): Response<*>

    /**
     * This is the only nullable parameter in the interface.
     */
    suspend fun getWeekAtGlance(weekAtGlanceDataType: WeekAtGlanceDataType?): Response<WeekAtGlance>

    /**
     * Response<Unit> carries no data, so only success or failure counts.
     */
    suspend fun resumeSilencedOption(event: HAResumableEventType): Response<Unit>

    suspend fun setNotificationStatus(notificationStatusUpdateRequest: NotificationStatusUpdateRequest): Response<HAResponse>
}
