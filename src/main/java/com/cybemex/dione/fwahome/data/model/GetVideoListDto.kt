/*
 * Describes one video in the list, with length, thumbnail, title, url and transcript each read as
 * a nullable string.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName
import androidx.compose.runtime.MutableState as i1_2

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
    var selected :i1_2<Boolean>,
    )
