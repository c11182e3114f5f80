package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName
import k1.i1_2

data class GetVideoListDto(
    @SerializedName("length")
    val length: String?,

    @SerializedName("thumbnail")
    val thumbnail: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("transcript")
    val transcript: String?,

    @Transient
    var selected :i1_2,
    )
