/*
 * Suspend call that runs checkWifiConnection on the repository's new-install API. It sends the
 * stored parameters to the URL that Config gives for getNetworkStatusAndType and returns the
 * result.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams

class NetworkStatusFetch(
    val repository: NewInstallSource,
    val requestParams: RequestParams<HashMap<String, Any>>
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? =
        repository
            .newInstallAPI
            .checkWifiConnection(
                Config.getAPIUrl("getNetworkStatusAndType"),
                requestParams
            )
}
