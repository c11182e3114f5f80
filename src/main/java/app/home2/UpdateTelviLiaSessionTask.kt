/*
 * Updates the TelviLia session to the given status through the cache's timed call. On success it
 * logs the event and launches TelviLiaSessionFetch in the view model's lifecycle.
 */
package app.home2

import api.LazyCache
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.SessionRequestStatus
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.request.TelviLiaUpdateSessionRequest

internal class UpdateTelviLiaSessionTask(
    private val status: SessionRequestStatus,
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        LazyCache.cache.value.updateSessionTimed(
            TelviLiaUpdateSessionRequest(
                sessionRequestStatus = status
            )
        ).apply {
            if (isSuccess()) {
                viewModel.logTelviLiaSessionEvent()
                // The follow-up fetch starts only after a successful update, so a failed update
                // does not trigger it here.
                CommonUtils.launchInLifecycle(
                    viewModel,
                    block = TelviLiaSessionFetch(viewModel, 0, null)
                )
            }
            // Failures are logged and then passed to handleTelviLiaError.
            error()?.let {
                viewModel.logger14.info("updateTelviLiaSession failure")
                viewModel.handleTelviLiaError(it)
            }
        }
    }
}
