package com.cybemex.dione

import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.fwahome.data.GetNetworkDetailsRequestParams
import com.cybemex.dione.fwahome.data.UpdateNetworkDetailsRequestParams
import com.cybemex.dione.fwahome.data.model.GetVideoListRequestParams
import com.cybemex.dione.fwahome.data.model.GetVideoListResponse
import com.cybemex.dione.fwahome.data.model.NetworkDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The post-setup endpoints (network details, video library). Each call posts to the full URL
 * given per call, which replaces the Retrofit base URL.
 */
interface NewInstallService {

    @POST
    suspend fun getNetworkDetails(
        @Url url: String,
        @Body model: RequestParams<GetNetworkDetailsRequestParams>
    ): Response<NetworkDetailsResponse>

    @POST
    suspend fun updateNetworkDetails(
        @Url url: String,
        @Body params: RequestParams<UpdateNetworkDetailsRequestParams>
    ): Response<NetworkDetailsResponse>

    @POST
    suspend fun getVideoList(
        @Url endpoint: String,
        @Body requestParams: RequestParams<GetVideoListRequestParams>
    ): Response<GetVideoListResponse>
}
