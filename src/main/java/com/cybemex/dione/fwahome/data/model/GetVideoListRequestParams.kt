package com.cybemex.dione.fwahome.data.model

/**
 * Both values are required, and neither may be null.
 */
data class GetVideoListRequestParams(
    val fivegMdn: String,
    val videoList: String
)
