/*
 * Suspend call that sends the stored request params to updateNetworkDetails on the post-setup API.
 * Config looks up the endpoint URL by that name, and the API's response is returned untyped.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.fwahome.data.UpdateNetworkDetailsRequestParams

class UpdateNetworkDetailsCall(
    private val repository: DioneDependencies,
    private val params: RequestParams<UpdateNetworkDetailsRequestParams>
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return repository.postSetupAPI
            .updateNetworkDetails(
                Config.getAPIUrl("updateNetworkDetails"),
                params
            )
    }
}
