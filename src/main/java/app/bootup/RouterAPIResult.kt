/*
 * Carries one router API outcome: a success flag, router details when available, and the ApiError
 * when the call failed.
 */
package app.bootup

import app.dashboard.state.ApiError
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails

data class RouterAPIResult(
    val isSuccess: Boolean,
    val routerDetails: RouterDetails?,
    val failure: ApiError?
) {
    override fun toString(): String {
        return "RouterAPIResult(isSuccess=$isSuccess, routerDetails=$routerDetails, failure=$failure)"
    }
}
