package app.home

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import api.ConnectionChecker
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import app.home.RouterOpsResult.RouterOpsType
import app.home.RouterOpsResult as RouterOperation

/**
 * Checks the connection and posts whether it succeeded.
 * If it failed, it also sends a router restart operation event.
 */
internal suspend fun connectionCheck(viewModel: HomeViewModel) {
    // Any non-success result posts false and also requests a router RESTART operation, not only a
    // thrown failure.
    val response = ConnectionChecker.check(false)
    when {
        response.isSuccess() -> viewModel.connectionEvent.postValue(ConsumableEvent(true))
        else -> {
            // False is posted before the RESTART operation is sent.
            viewModel.connectionEvent.postValue(ConsumableEvent(false))
            viewModel.sendRouterOperation(
                ConsumableEvent(RouterOperation(null, RouterOpsType.RESTART)),
                viewModel.routerOpsLiveData
            )
        }
    }
}

/** The router connection check as a coroutine block: [connectionCheck] on [viewModel]. */
class ConnectionCheckLambda(private val viewModel: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = connectionCheck(viewModel)
}
