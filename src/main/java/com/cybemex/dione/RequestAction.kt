package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams

internal class RequestAction(private val dataRepository: DataRepository, private val params: RequestParams<*>) {
    /**
     * The URL is resolved by key on every call, not at construction.
     */
    suspend operator fun invoke(): Any = dataRepository.apiService.fetchNoData(
        Config.getAPIUrl("fwaBCData"), params
    )
}
