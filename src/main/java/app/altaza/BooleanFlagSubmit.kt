package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Turns the notification event feature "on" or "off".
 *
 * @param flag A flag which enables or disables notifications
 *
 * On success [NotificationLogViewModel.statusData] is set to true;
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun NotificationLogViewModel.booleanFlagSubmit(flag: Boolean) {
    val requestNotificationStatusData = (EngineServices.getEngine() as AltaZaApi).requestNotificationStatus(flag)
    if (requestNotificationStatusData.isSuccess()) {
        // true is passed whatever flag was sent, so this reports success, not the new on/off
        // state.
        statusData.setValue(true)
    }
    requestNotificationStatusData.getFailure()?.let { handleError(it) }
}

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
