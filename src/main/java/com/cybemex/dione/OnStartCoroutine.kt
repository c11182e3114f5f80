package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What the speed test page does when its owner starts: a test that was still pending when the
 * page stopped (its polls were cancelled then) gets its polling back; otherwise the test is started
 * (the start job). The continuation is the one a compiled suspend lambda carries (none when built
 * for a launch).
 */
class OnStartCoroutine(
    private val viewModel: SpeedTestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.lastStatus == "pending") {
            viewModel.startSpeedTestPolling()
        } else {
            StartJobLambda(viewModel, null).invoke(scope)
        }
    }
}
