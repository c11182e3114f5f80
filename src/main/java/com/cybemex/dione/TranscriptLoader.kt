/*
 * Coroutine body that builds a flow around VideoTranscriptCollector and collects it into
 * SurveyCompletionCallback.
 */
package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope

internal class TranscriptLoader(
    private val viewModel: SetupViewModel,
    private val videoId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The cast throws ClassCastException if dioneRepository is not a FeedbackRepository.
        kotlinx.coroutines.flow.flow<Any?> { VideoTranscriptCollector(this, viewModel.dioneRepository as FeedbackRepository, videoId) }.collect(SurveyCompletionCallback(viewModel))
    }
}
