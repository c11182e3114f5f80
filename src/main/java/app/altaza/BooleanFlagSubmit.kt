package app.altaza

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launchable form of [booleanFlagSubmit]: turns the notification events on ([flag] true) or
 * off through [viewModel], then loads the log screen's state again.
 */
class BooleanFlagSubmit(
    private val flag: Boolean,
    private val viewModel: NotificationLogViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.booleanFlagSubmit(flag)
        viewModel.loadLogs()
    }
}
