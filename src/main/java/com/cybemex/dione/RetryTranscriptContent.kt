package com.cybemex.dione

import androidx.compose.runtime.Composer

/**
 * The "Try again" button and "Video transcript" link under a video: ErrorRetryContent with the
 * same view model, video id and analytics map.
 */
class RetryTranscriptContent(
    @JvmField val transcripts: AnalyticsViewModel,
    @JvmField val currentVideoId: String,
    @JvmField val hashMap: HashMap<*, *>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        LoweredContent.invoke(composer) {
            ErrorRetryContent(transcripts, currentVideoId, hashMap as HashMap<String, String>).Content()
        }
    }
}
