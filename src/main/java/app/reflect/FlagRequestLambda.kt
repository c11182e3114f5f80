package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi

internal suspend fun SensitivityViewModel.flagRequestLambda(flag: Boolean) {
    // Only failures are reported; a successful result is not posted anywhere.
    val result = (EngineServices.getEngine() as AltaZaApi).requestNotificationStatus(flag)
    result.getFailure()?.let { postErrorEvent(it) }
}

/**
 * The notification status request with [flag] as a block to launch in a scope, as in
 * [flagRequestLambda]. The continuation is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FlagRequestLambda(
    viewModel: SensitivityViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
    flag: Boolean,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.flagRequestLambda(flag)
}
