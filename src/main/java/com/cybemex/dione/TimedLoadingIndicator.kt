/*
 * Holds the view model's isWaiting flag true for 45 seconds, then clears it.
 */
package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class TimedLoadingIndicator(private val viewModel: SetupViewModel)
{
    suspend operator fun invoke(scope: CoroutineScope)
    {
        viewModel.isWaiting.value = true
        // If the coroutine is cancelled here, delay throws and the next line is skipped, so
        // isWaiting stays true.
        delay(45.seconds)
        viewModel.isWaiting.value = false
    }
}
