package com.cybemex.dione

import kotlinx.coroutines.flow.flow

/**
 * Loads the transcript of [videoId] into the view model's navigationState: idle first, then the
 * transcript text, or an error state when the request or its result fails.
 */
suspend fun loadVideo(repository: SpeedTestViewModel, videoId: String) {
    flow<Any?> { VideoTranscriptCollector(this, repository.dioneRepository as FeedbackRepository, videoId) }
        .collect { repository.navigationState.value = it as ScreenState }
}
