package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams

suspend fun DioneDependencies.fetchVideoList(model: RequestParams?) = postSetupAPI.getVideoList(
    endpoint = Config.getAPIUrl("getVideoList"),
    requestParams = model
)
