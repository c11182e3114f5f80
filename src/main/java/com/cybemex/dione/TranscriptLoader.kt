package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope

internal class TranscriptLoader(
    private val viewModel: SetupViewModel,
    private val videoId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends until the transcript flow ends; each emission goes to SurveyCompletionCallback.
        viewModel.dioneRepository.getTranscript(videoId).collect(SurveyCompletionCallback(viewModel))
    }
}
