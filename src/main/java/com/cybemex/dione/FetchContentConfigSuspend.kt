/*
 * Fetches the content configuration from the server and falls back to the local copy when the
 * server answers with a non-success status. The caller gets one Retrofit response either way, so
 * the type does not show which source served it. The local response is returned without a success
 * check of its own.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.common.Helper
import com.cybemex.dione.common.data.model.ContentConfigRequestParams
import com.cybemex.dione.common.data.model.ContentConfigResponse
import java.io.IOException
import retrofit2.Response as u0_2

class FetchContentConfigSuspend(
    private val api: FeedbackRepository,
    private val requestParams: ContentConfigRequestParams
) : suspend () -> u0_2<ContentConfigResponse> {
    override suspend fun invoke(): u0_2<ContentConfigResponse> {
        val contentApi = FeedbackRepository.accessApi(api)
        var response = contentApi.fetchContentConfig(Config.contentConfigApiUrl, requestParams)
        // Fall back to the local content config when the server call fails
        if (!response.isSuccessful) {
            // Retrofit counts only 2xx codes as successful; e.g. a 503 logs "server API failed
            // with 503" and the local response replaces it. Exceptions thrown by the call itself
            // are not caught here.
            val errorMsg = "server API failed with ${response.code()}"
            Helper.L.e(
                "Using local content config", null, null,
                IOException(errorMsg)
            )
            response = FeedbackRepository.loadLocalContentConfig(api)
        }
        return response
    }

}
