package com.cybemex.dione

import com.cybemex.dione.core.data.model.VideoTranscript
import kotlinx.coroutines.flow.FlowCollector

// Emits the transcript text, failing when the transcript is missing or empty
fun transcriptCollector(collector: FlowCollector<ContentState<*>>): suspend (VideoTranscript?) -> Unit = { videoTranscript ->
    val transcript = videoTranscript?.transcriptData?.transcript
    if (transcript == null || transcript.length == 0) {
        // Null and empty transcripts both fail here, so collectors never receive an empty
        // ContentState.
        throw MissingResponseException()
    }
    collector.emit(ContentState(transcript))
}
