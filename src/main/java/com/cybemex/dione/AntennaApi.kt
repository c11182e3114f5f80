/*
 * Declares a Retrofit endpoint that posts the request parameters to a URL the caller supplies and
 * returns the antenna list inside the HTTP response.
 */
package com.cybemex.dione

import com.cybemex.dione.compass.data.model.GetAntennasResponse
import com.cybemex.dione.core.data.model.RequestParams
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AntennaApi {

    @POST
    suspend fun getAntennas(
        @Url
        fullUrl: String,
        @Body requestParams: RequestParams<HashMap<String,Any>>
    ): Response<GetAntennasResponse>
}
