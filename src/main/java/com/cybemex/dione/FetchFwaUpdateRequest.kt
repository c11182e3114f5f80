/*
 * Posts the given request parameters to the URL Config returns for "fwaBCUpdate", through the
 * repository's fwaBCDataApi, and returns whatever postNoData returns.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams

class FetchFwaUpdateRequest(
    private val repository: DataRepository,
    private val params: RequestParams<HashMap<String, Any>>
) {
    suspend fun invoke(): Any? = repository.fwaBCDataApi.postNoData(
        Config.getAPIUrl("fwaBCUpdate"),
        params
    )
}
