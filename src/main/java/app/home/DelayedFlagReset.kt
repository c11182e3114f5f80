/*
 * Sets the view model's two cooldown flags. When enabled, it raises both, waits thirty seconds and
 * clears them; when disabled, it clears both at once.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DelayedFlagReset(
    private val viewModel: HomeViewModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) {
            viewModel.isCooldownActive = false
            viewModel.isCooldownShown = false
        } else {
            viewModel.isCooldownActive = true
            viewModel.isCooldownShown = true
            // If the coroutine is cancelled during this wait, both flags stay true.
            delay(30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
            viewModel.isCooldownActive = false
            viewModel.isCooldownShown = false
        }
    }
}
