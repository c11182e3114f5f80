/*
 * Suspending call that fetches the transcript for one video. The videoId is its only request
 * parameter, sent to the URL that Config builds for "videoTranscript", and the result is returned
 * untyped.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams

class VideoTranscriptSuspendLambda(
    val source: FeedbackRepository,
    val videoId: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = source.api.fetchVideoTranscript(
        fullUrl = Config.getAPIUrl("videoTranscript"),
        requestParams = RequestParams(hashMapOf<String, Any>("videoId" to videoId)))
}
