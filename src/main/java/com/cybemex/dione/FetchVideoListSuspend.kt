/*
 * Posts the given video-list request through postSetupAPI to the URL Config resolves for
 * "getVideoList", and returns that suspend call's result.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.fwahome.data.model.GetVideoListRequestParams

suspend fun DioneDependencies.fetchVideoList(model: RequestParams<GetVideoListRequestParams>) = postSetupAPI.getVideoList(
    endpoint = Config.getAPIUrl("getVideoList"),
    requestParams = model
)
