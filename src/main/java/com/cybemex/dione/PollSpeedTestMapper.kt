/*
 * Emits a ContentState wrapping the poll DTO to the collector; a null response or a null
 * pollSpeedTestDto throws RequestFailedException and emits nothing.
 */
package com.cybemex.dione

import com.cybemex.dione.newInstall.data.model.PollSpeedTestResponse
import kotlinx.coroutines.flow.FlowCollector

class PollSpeedTestMapper(
    private val collector: FlowCollector<ScreenState?>
) {
    suspend operator fun invoke(response: PollSpeedTestResponse?) {
        val dto = response?.pollSpeedTestDto ?: throw RequestFailedException()
        collector.emit(ContentState(dto))
    }
}
