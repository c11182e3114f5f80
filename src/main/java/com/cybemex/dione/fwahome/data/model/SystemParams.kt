package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

/**
 * System parameters from the API response
 */
data class SystemParams(
    @SerializedName("e2erequestid")
    var e2erequestid: String? = null
)
