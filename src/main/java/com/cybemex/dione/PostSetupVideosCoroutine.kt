package com.cybemex.dione

import app.work.SuspendFunctionWrapper

class PostSetupVideosCoroutine(private val controller: SetupViewModel) {

    /**
     * Suspends until the postSetupVideos fetch stops emitting. Each emission is handed to
     * StateForwarder for controller.
     */
    suspend operator fun invoke() {
        SuspendFunctionWrapper( FetchVideoListLambda (controller.postSetupRepository,controller.fivegMdn, "postSetupVideos",false, null) ).collect(
            StateForwarder(controller)
        )
    }
}
