/*
 * Starts a speed test through the repository's FeedbackRepository and sends the outcome into the
 * given flow collector. callApi runs startSpeedTest with the request map, sends a NoDataResponse
 * result through NoDataResponseEmitter and errors through EmitErrorCoroutine.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector as i_2

class SpeedTestStarter(
    private val repository: NewInstallSource,
    private val requestData: HashMap<*, *>,
) {
    suspend operator fun invoke(collector: i_2<*>) {
        // Throws ClassCastException if dioneRepository is not a FeedbackRepository.
        val repo = repository.dioneRepository as FeedbackRepository
        // The request is only sent once the readiness check has passed
        if (!repo.checkAvailability {}) return
        repo.callApi(
            "startSpeedTest",
            { repository.startSpeedTest(requestData as HashMap<String, Any>) },
            NoDataResponseEmitter(collector as i_2<ContentState<*>>)::invoke,
            EmitErrorCoroutine(collector as i_2<ErrorState>)::run,
            true,
            false,
            NoDataResponse::class,
        )
    }
}
