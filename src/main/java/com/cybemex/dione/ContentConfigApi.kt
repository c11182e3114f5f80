/*
 * Retrofit interface with two suspend POST calls that take the endpoint at call time and a
 * RequestParams body wrapping a string-keyed map.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.RequestParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ContentConfigApi {
    /**
     * Both calls return the raw Response, so callers can read the HTTP status before the
     * NoDataResponse body.
     */
    @POST
    suspend fun fetchNoData(@Url url: String, @Body requestParams: RequestParams<HashMap<String, Any>>): Response<NoDataResponse>

    @POST
    suspend fun postNoData(@Url url: String, @Body requestParams: RequestParams<HashMap<String, Any>>): Response<NoDataResponse>
}
