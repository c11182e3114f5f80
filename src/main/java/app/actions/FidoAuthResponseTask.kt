package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launchable form of [fidoAuthResponseJob]: trades [serverChallenge] for tokens on [viewModel]. */
class FidoAuthResponseJob(
    private val serverChallenge: String,
    private val viewModel: FidoViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fidoAuthResponseJob(serverChallenge)
    }
}
