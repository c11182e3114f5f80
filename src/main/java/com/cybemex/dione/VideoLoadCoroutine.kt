package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.j9_2

suspend fun loadVideo(repository: SpeedTestViewModel, videoId: String) {
    // Both failure paths, the request itself and the response's own result, reset the transcript
    // to null and log with the same "videoTranscript::" prefix.
    j9_2.k((repository.dioneRepository as FeedbackRepository).fetchVideoTranscript(videoId)) { result ->
            result.safeOnSuccess { response ->
                response.returnSuccessResult().safeOnSuccess { data ->
                    repository.setVideoTranscript(data.description)
                }.safeOnFailure { error ->
                    repository.setVideoTranscript(null)
                    // Inner failure: a response arrived but its result was not a success.
                    error.message.let { message ->
                        AppLogger.getInstance()
                                .e("videoTranscript::$message")
                    }
                }
            }.safeOnFailure { failure ->
                repository.setVideoTranscript(null)
                failure.message.let { message ->
                    AppLogger.getInstance()
                            .e("videoTranscript::$message")
                }
            }
        }
}
