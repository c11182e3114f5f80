/*
 * Fetches notification status into activityHistoryData. On failure it publishes an empty
 * live-activity result to liveActivityData before posting the error.
 */
package app.altaza

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity

class FetchNotificationStatus(
    private val owner: ActivityLevelViewModel,
) {

    suspend operator fun invoke() {

        val response  = EngineServices.getEngine().fetchNotificationStatus()
        if (response.isSuccess()){
            val haResponse = response.getOrThrow()
            owner.activityHistoryData.update(haResponse)
        }

        response.getFailure()?.let {

            // The empty list replaces whatever liveActivityData held before, so observers do not
            // keep the previous value after a failure.
            val liveActivity = GetLiveActivity(
                mutableListOf()
            )
            owner.notifySuccess(
                owner.liveActivityData, liveActivity)
            owner.postErrorEvent(it)
        }

    }

}
