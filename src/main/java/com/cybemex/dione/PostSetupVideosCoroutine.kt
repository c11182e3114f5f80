/*
 * Fetches the postSetupVideos list for the controller's fivegMdn and forwards each emitted
 * ScreenState through a new StateForwarder. The call suspends until the flow completes.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.flow

class PostSetupVideosCoroutine(private val controller: SetupViewModel) {

    suspend operator fun invoke() {
        flow<ScreenState?> { FetchVideoListLambda(controller.postSetupRepository, controller.fivegMdn, "postSetupVideos", false)(this) }.collect {
            StateForwarder(controller).emit(it)
        }
    }
}
