package com.cybemex.dione.fwahome.data.model

/**
 * Either value may be null; Gson leaves a null one out of the request body.
 */
data class GetVideoListRequestParams(
    val fivegMdn: String?,
    val videoList: String?
)
