package com.cybemex.dione

import com.google.gson.JsonObject
import com.cybemex.dione.common.data.model.ContentConfigRequestParams
import com.cybemex.dione.common.data.model.ContentConfigResponse
import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.LogDataRequestParams
import com.cybemex.dione.core.data.model.NativeConfigResponse
import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.core.data.model.VideoTranscript
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit service interface for content configuration, log data, native configuration
 * and video transcript endpoints.
 */
interface ContentApi {
    /**
     * Fetches UI configuration data from the content endpoint.
     *
     * @param fullUrl Complete URL for the content endpoint.
     * @param requestParams Request parameters for the content endpoint.
     * @return Response containing UI configuration data.
     */
    @POST
    suspend fun fetchContentConfig(
        @Url fullUrl: String,
        @Body requestParams: ContentConfigRequestParams,
    ): Response<ContentConfigResponse>

    /**
     * Posts log data to the specified logging endpoint.
     *
     * @param fullUrl Complete URL for the log endpoint.
     * @param requestParams Request parameters containing log data.
     * @return Response containing the log submission status.
     */
    @POST
    suspend fun postLogData(
        @Url fullUrl: String,
        @Body requestParams: LogDataRequestParams,
    ): Response<NoDataResponse>

    /**
     * Fetches native configuration data from the specified endpoint.
     *
     * @param fullUrl Complete URL for the native configuration endpoint.
     * @param requestParams Request parameters with a JSON object body.
     * @return Response containing native configuration data.
     */
    @POST
    suspend fun fetchNativeConfig(
        @Url fullUrl: String,
        @Body requestParams: RequestParams<JsonObject>,
    ): Response<NativeConfigResponse>

    /**
     * Fetches video transcript data from the specified endpoint.
     *
     * @param fullUrl Complete URL for the video transcript endpoint.
     * @param requestParams Request parameters with a map body.
     * @return Response containing video transcript data.
     */
    @POST
    suspend fun fetchVideoTranscript(
        @Url fullUrl: String,
        @Body requestParams: RequestParams<HashMap<String, Any>>,
    ): Response<VideoTranscript>
}
