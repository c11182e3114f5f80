/*
 * Retrofit interface for three endpoints: reading network details, updating network details and
 * fetching a video list. Each call POSTs its RequestParams wrapper as the body to a URL given in
 * full per call, which replaces any base URL, and suspends until a reply arrives. Returning
 * Response lets callers read the status and error body of a non-2xx reply instead of catching an
 * exception, but network failures still throw.
 */
package com.cybemex.dione

import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.fwahome.data.GetNetworkDetailsRequestParams
import com.cybemex.dione.fwahome.data.UpdateNetworkDetailsRequestParams
import com.cybemex.dione.fwahome.data.model.GetVideoListRequestParams
import com.cybemex.dione.fwahome.data.model.GetVideoListResponse
import com.cybemex.dione.fwahome.data.model.NetworkDetailsResponse
import retrofit2.Response as u0_2
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.Url as y_2

interface NetworkApi {

        @o_2
        suspend fun updateNetworkDetails(
            @y_2 fullUrl: String,
            @a_2
            requestParams: RequestParams<UpdateNetworkDetailsRequestParams>
        ): u0_2<NetworkDetailsResponse>

        @o_2
        suspend fun getVideoList(
            @y_2 fullUrl: String,
            @a_2
            requestParams: RequestParams<GetVideoListRequestParams>
        ): u0_2<GetVideoListResponse>

        @o_2
        suspend fun getNetworkDetails(
            @y_2 fullUrl: String,
            @a_2
            requestParams: RequestParams<GetNetworkDetailsRequestParams>
        ): u0_2<NetworkDetailsResponse>

}
