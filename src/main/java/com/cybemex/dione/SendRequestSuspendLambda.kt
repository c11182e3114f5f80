package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.RequestParams
import java.util.HashMap

suspend fun sendRequest(repository: DataRepository, headers: HashMap<String, Any>, params: HashMap<String, Any>) {
    val allParams = HashMap<String, Any>()
    // Headers are copied first, so a key present in both maps ends up with the value from params.
    allParams.putAll(headers)
    allParams.putAll(params)

    val requestParams = RequestParams(allParams)
    (repository.dioneRepository as DioneRepositoryImpl).executeRequest(
        "fwaBCData",
        RequestAction(repository, requestParams, null),
        NoDataResponseHandler(null),
        RequestFailureHandler(null),
        true,
        false,
        NoDataResponse::class
    )
}
