/*
 * Merges headers and params into one map and calls the fwaBCData API through the Dione repository,
 * which expects no response data.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.RequestParams
import java.util.HashMap

@Suppress("UNCHECKED_CAST")
suspend fun sendRequest(repository: DataRepository, headers: Map<*, *>, params: Map<*, *>) {
    val allParams = HashMap<String, Any>()
    allParams.putAll(headers as Map<String, Any>)
    // Params are added after headers, so a key present in both keeps the value from params.
    allParams.putAll(params as Map<String, Any>)

    val requestParams = RequestParams(allParams)
    (repository.dioneRepository as DioneRepositoryImpl).callApi(
        "fwaBCData",
        RequestAction(repository, requestParams)::invoke,
        NoDataResponseHandler(),
        ErrorSuspendLambda(),
        true,
        false,
        NoDataResponse::class
    )
}
