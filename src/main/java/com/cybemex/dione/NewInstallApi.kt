/*
 * Declares the Retrofit calls made during a new install: session start, speed test polling,
 * enabling internet, checking the Wi-Fi connection and a request whose reply carries no data. Each
 * is a suspending POST whose full address is passed per call through @Url, so no fixed path is
 * bound here. Each body is a RequestParams wrapping a string-keyed map. Results come back as raw
 * Response objects, which Retrofit does not throw for on HTTP error codes, so callers must check
 * success and status themselves.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.newInstall.data.CheckingWifiConnectionResponse
import com.cybemex.dione.newInstall.data.EnableInternetResponse
import com.cybemex.dione.newInstall.data.InitSessionResponse
import com.cybemex.dione.newInstall.data.model.PollSpeedTestResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface NewInstallApi {

    @POST
    suspend fun initSession(
        @Url fullUrl: String,
        @Body requestParams: RequestParams<HashMap<String, Any>>
    ): Response<InitSessionResponse>

    @POST
    suspend fun pollSpeedTest(
        @Url fullUrl: String,
        @Body requestParams: RequestParams<HashMap<String, Any>>
    ): Response<PollSpeedTestResponse>

    @POST
    suspend fun enableInternet(
        @Url fullUrl: String,
        @Body requestParams: RequestParams<HashMap<String, Any>>
    ): Response<EnableInternetResponse>

    @POST
    suspend fun checkWifiConnection(
        @Url fullUrl: String,
        @Body requestParams: RequestParams<HashMap<String, Any>>
    ): Response<CheckingWifiConnectionResponse>

    @POST
    suspend fun fetchNoData(
        @Url fullUrl: String,
        @Body requestParams: RequestParams<HashMap<String, Any>>
    ): Response<NoDataResponse>
}
