/*
 * Requests motion-detected notification logs between the owner's yesterday and now epoch-second
 * bounds. It stores the result in notificationData on success and posts any failure as an error
 * event.
 */
package app.altaza

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.model.HALogEventType
import telemetry.LogPaginationRequest

class FetchMotionLog(
    private val owner: ActivityLevelViewModel,
) {

    suspend operator fun invoke() {
        val response= EngineServices.getEngine().fetchNotificationLogsByPageCount(
            LogPaginationRequest(
                owner.yesterdayEpochSeconds,
                owner.nowEpochSeconds,
                HALogEventType.MOTION_DETECTED,
                0
            )
        )
        if(response.isSuccess()){
            val haLogData = response.getOrThrow()
            owner.notificationData.update(haLogData)
        }

        // This check is separate from the isSuccess branch, so any failure the response carries is
        // posted.
        response.getFailure()?.let {
            owner.postErrorEvent(it)
        }
    }

}
