/*
 * Fetches the motion sensing status from the engine, stores a successful result in the owner's
 * statusData, and posts any failure as an error event.
 */
package app.altaza

import api.EngineServices

class FetchHaResponse(private val owner: ActivityLevelViewModel) {
    suspend operator fun invoke() {
        val response = EngineServices.getEngine().getMotionSensingStatus()
        if (response.isSuccess()){
        val haResponse = response.getOrThrow()
            owner.statusData.update(haResponse)
        }
        response.getFailure()?.let { owner.postErrorEvent(it) }
    }
}
