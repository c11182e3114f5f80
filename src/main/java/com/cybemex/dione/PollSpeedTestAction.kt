package com.cybemex.dione

import com.cybemex.dione.newInstall.data.model.PollSpeedTestResponse
import kotlinx.coroutines.flow.FlowCollector

class PollSpeedTestAction(
    private val repository: NewInstallSource,
    private val queryParams: HashMap<String, String>
) {

    suspend operator fun invoke(collector: FlowCollector<com.cybemex.dione.newInstall.data.model.PollSpeedTestResponse?>) {
        val dioneRepository = repository.dioneRepository
        // If the precondition fails, nothing is emitted, not even null, so collectors get no
        // value.
        if (!dioneRepository.checkPrecondition(exceptionHandler = {})) return
        // A failed call emits null, so collectors must treat null as failure.
        dioneRepository.callApi(
            "pollSpeedTest",
            { api -> (api as NewInstallSourceSource).pollSpeedTest(queryParams) },
            { response -> collector.emit(response) },
            { collector.emit(null) },
            true,
            false,
            PollSpeedTestResponse::class
        )
    }
}
