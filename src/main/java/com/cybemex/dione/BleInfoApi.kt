/*
 * Retrofit interface for a suspend POST call that takes the full URL per call and sends the
 * request params as the body.
 */
package com.cybemex.dione

import com.cybemex.dione.blegatt.data.model.GetBleInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BleInfoApi {
    @POST
    suspend fun getBleInfo(@Url fullUrl: String, @Body requestParams : GetBleInfoRequestParams): Response<GetBleInfoResponse>
}
