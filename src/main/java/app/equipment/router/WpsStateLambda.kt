/*
 * Reads the router's WPS status and passes the callback either a state built from the response or
 * a WpsUnknownErrorState wrapping the failure. The callback then decides what happens next.
 */
package app.equipment.router

import api.ConnectionChecker
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore

internal class WpsStateLambda(
    private val viewModel: WpsViewModel,
    private val callback: suspend (WpsStateStore) -> Unit,
) {
    suspend operator fun invoke() {
        val result = ConnectionChecker.getService().getWps()
        if (result.isSuccess()) {
            val body = result.getOrThrow()
            callback(WpsStateStore.fromResponseBody(body))
        }
        result.getFailure()?.let { callback(WpsUnknownErrorState(it)) }
    }
}
