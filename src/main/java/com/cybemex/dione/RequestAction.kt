/*
 * Posts the stored parameters to the fwaBCData endpoint through the repository's API and returns
 * its result.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams

internal class RequestAction(private val dataRepository: DataRepository, private val params: RequestParams<*>) {
    /**
     * The cast is unchecked, so the payload type is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any = dataRepository.fwaBCDataApi.postNoData(
        Config.getAPIUrl("fwaBCData"), params as RequestParams<HashMap<String, Any>>
    )
}
