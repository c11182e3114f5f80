package com.cybemex.dione

import com.cybemex.dione.newInstall.data.model.PollSpeedTestResponse
import kotlinx.coroutines.flow.FlowCollector

class PollSpeedTestAction(
    private val repository: NewInstallSource,
    private val queryParams: HashMap<String, String>
) {

    suspend operator fun invoke(collector: FlowCollector<ScreenState?>) {
        val dioneRepository = repository.dioneRepository as FeedbackRepository
        // If the precondition fails, nothing is emitted, so collectors get no value.
        if (!dioneRepository.checkAvailability {}) return
        // A success is emitted as a success state with the poll data; a failed call, or an answer
        // without poll data, is emitted as an ErrorState.
        @Suppress("UNCHECKED_CAST")
        dioneRepository.callApi(
            "pollSpeedTest",
            PollSpeedTestSuspendLambda(repository, queryParams as HashMap<String, String?>)::invokeSuspend,
            PollSpeedTestMapper(collector)::invoke,
            EmitErrorState(collector)::invoke,
            true,
            false,
            PollSpeedTestResponse::class
        )
    }
}
