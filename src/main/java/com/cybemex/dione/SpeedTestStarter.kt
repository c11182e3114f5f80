package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector as i_2

class SpeedTestStarter(
    private val repository: NewInstallSource,
    private val requestData: HashMap<*, *>,
) {
    suspend operator fun invoke(collector: i_2<*>) {
        val repo = repository.dioneRepository
        // The request is only sent once the readiness check has passed
        if (!repo.ensureReady(ReadinessCheck(null))) return
        repo.executeRequest(
            "startSpeedTest",
            StartSpeedTestMethod(repository, requestData, null),
            NoDataResponseEmitter(collector, null),
            EmitErrorCoroutine(collector, null),
            true,
            false,
            NoDataResponse::class,
        )
    }
}
