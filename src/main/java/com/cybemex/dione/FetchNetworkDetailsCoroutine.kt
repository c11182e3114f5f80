/*
 * Wraps one suspend call that posts the stored request parameters to the getNetworkDetails URL
 * resolved by Config, through the repository's postSetupAPI, and returns the response untyped.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.fwahome.data.GetNetworkDetailsRequestParams

class FetchNetworkDetailsCoroutine(
    private val repository: DioneDependencies,
    private val requestParams: RequestParams<GetNetworkDetailsRequestParams>
) {
    suspend fun invoke(): Any? {
        return repository.postSetupAPI.getNetworkDetails(
            url = Config.getAPIUrl("getNetworkDetails"),
            model = requestParams
        )
    }
}
