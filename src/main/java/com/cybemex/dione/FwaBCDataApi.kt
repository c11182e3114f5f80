package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.RequestParams
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The fixed-wireless data endpoint: posts a parameter map to the full URL given per call and
 * reads back a response with no data.
 */
interface FwaBCDataApi {

    @POST
    suspend fun postNoData(
        @Url fullUrl: String,
        @Body requestParams: RequestParams<HashMap<String, Any>>
    ): Response<NoDataResponse>
}
