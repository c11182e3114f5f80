/*
 * Runs the boot-up call with the SSO data and routes its result. A complete account goes to
 * bootUpResponse. An incomplete one completes the home view model's initJob, then either forwards
 * an ACCOUNT_NOT_ALLOWED result or raises an error. A thrown call raises a generic failure error.
 */
package app.bootup

import app.dashboard.state.ApiError
import app.home.HomeViewModel
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus

class DoBootUpAction(
    private val viewModel2: SessionController,
    private val sso: Sso,
    private val stateHandler: HomeViewModel
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel2.sessionManager.doBootUp(sso)
        }.onSuccess {
            viewModel2.logger.error("doBootUp: on success : it = $it ")
            // Only this branch leaves initJob alone; the incomplete-account branch completes it.
            if (viewModel2.isAccountComplete(it.bootUp)) {
                viewModel2.logger.error("doBootUp: before initialize crsp sdk: boot up success")
                viewModel2.bootUpResponse.setValue(it)
            } else {
                stateHandler.initJob.complete()
                viewModel2.logger.info("doBootUp: bootup API success, but invalid crsp token")
                // An account that is not allowed is still posted as a response, so observers of
                // bootUpResponse handle it rather than the error path.
                if (it.stateHandlerSuccessStatus == StateHandlerSuccessStatus.ACCOUNT_NOT_ALLOWED) {
                    viewModel2.bootUpResponse.setValue(it)
                } else {
                    // Falls back to "SSO5000" when the boot-up or its status code is null.
                    val statusCode = it.bootUp?.statusCode?.toString() ?: "SSO5000"
                    CommonUtils.launchInLifecycle(viewModel2) {
                        viewModel2.handleError(
                            ApiError(Constant.ERROR, statusCode)
                        )
                    }
                }
            }
        }.onFailure {
            // An exception carries no status code, so only the FAILURE constant is reported.
            CommonUtils.launchInLifecycle(viewModel2) {
                viewModel2.handleError(ApiError(Constant.FAILURE))
            }
        }
    }
}
