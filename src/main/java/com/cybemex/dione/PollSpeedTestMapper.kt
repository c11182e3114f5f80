package com.cybemex.dione

import com.cybemex.dione.newInstall.data.model.PollSpeedTestResponse
import app.dashboard.flow.FlowCollector

class PollSpeedTestMapper(
    private val collector: FlowCollector<ScreenState?>
) {
    suspend operator fun invoke(response: PollSpeedTestResponse?) {
        // A null response or a null dto fails the poll instead of emitting a result.
        val dto = response?.pollSpeedTestDto ?: throw RequestFailedException(null, null, 7)
        collector.emit(SuccessResult(dto))
    }
}
