package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job the start action launches: starts the speed test with the view model's extra
 * parameters and collects its answer. The continuation is the one a compiled suspend lambda
 * carries (none when built for a launch).
 */
class StartJobLambda(
    private val viewModel: SpeedTestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoadExtraParamsCoroutine(viewModel).run()
    }
}
