/*
 * Serializable record of one video tip: its text, duration, media links and transcript lines.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys map through SerialName, so video_url fills videoURL.
 */
@Serializable
data class DiscoverVideoTipItem(
    val title: String,
    val description: String,
    val duration: String,
    @SerialName("thumbnail_url")
    val thumbnail_url: String,
    @SerialName("video_url")
    val videoURL: String,
    val transcript: List<String>
)
