package com.cybemex.dione

import com.cybemex.dione.common.Helper
import com.cybemex.dione.common.data.model.ContentConfigRequestParams
import java.io.IOException
import k1.o_2
import retrofit2.Response as u0_2

class FetchContentConfigSuspend(
    private val api: FeedbackRepository,
    private val requestParams: ContentConfigRequestParams
) : suspend () -> u0_2 {
    override suspend fun invoke(): u0_2 {
        val contentApi = FeedbackRepository.accessApi(api)
        var response = ApiRequests.fetchContentConfig(contentApi, requestParams)
        // Fall back to the local content config when the server call fails
        if (!response.a.n()) {
            val errorMsg =
                o_2.k("server API failed with ", response.a.d)
            // Logged with an IOException but never thrown; the caller still receives a response.
            Helper.L.e(
                "Using local content config", null, null,
                IOException(errorMsg)
            )
            // The local result is returned unchecked, even if it too failed.
            response = FeedbackRepository.loadLocalContentConfig(api)
        }
        return response
    }

}
