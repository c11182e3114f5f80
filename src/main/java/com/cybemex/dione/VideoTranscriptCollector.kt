package com.cybemex.dione

import com.cybemex.dione.core.data.model.VideoTranscript
import kotlinx.coroutines.flow.FlowCollector as i_2

suspend fun VideoTranscriptCollector(
    collector: i_2<Any?>,
    repository: FeedbackRepository,
    videoId: String,
) {
    // Idle is emitted first, so collectors reset before any cached or fetched transcript arrives.
    collector.emit(IdleState)
    val allowed = repository.checkAvailable(EmitErrorLambda(collector, null))
    // If the check fails, nothing is fetched.
    if (!allowed) return
    // The cache key is scoped to each video id.
    val key = com.google.crypto.tink.shaded.protobuf.x0_2.B("videoTranscript_", videoId)
    repository.fetchWithCache(
        key,
        VideoTranscriptSuspendLambda(repository, videoId, null),
        TranscriptCollectorJob(collector, null),
        ErrorEmitter(collector, null),
        false,
        false,
        VideoTranscript::class,
    )
}
