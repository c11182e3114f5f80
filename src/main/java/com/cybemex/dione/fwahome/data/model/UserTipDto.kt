/*
 * Gson-mapped single tip, with optional content, image reference and title.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so missing JSON keys leave them null.
 */
data class UserTipDto(
    @SerializedName("content")
    var content: String? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("title")
    var title: String? = null
)
