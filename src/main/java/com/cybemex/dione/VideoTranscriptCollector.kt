/*
 * Emits IdleState first and stops if checkAvailability returns false. Otherwise it asks callApi to
 * fetch a VideoTranscript for videoId, with content and errors routed back into the same
 * collector.
 */
package com.cybemex.dione

import com.cybemex.dione.core.data.model.VideoTranscript
import kotlinx.coroutines.flow.FlowCollector as i_2

suspend fun VideoTranscriptCollector(
    collector: i_2<Any?>,
    repository: FeedbackRepository,
    videoId: String,
) {
    collector.emit(IdleState)
    val allowed = repository.checkAvailability(EmitErrorLambda(collector as i_2<ErrorState>))
    if (!allowed) return
    val key = com.google.crypto.tink.shaded.protobuf.x0_2.B("videoTranscript_", videoId)
    repository.callApi(
        key,
        VideoTranscriptSuspendLambda(repository, videoId),
        transcriptCollector(collector as i_2<ContentState<*>>),
        ErrorEmitter(collector as i_2<ScreenState>)::invoke,
        false,
        false,
        VideoTranscript::class,
    )
}
