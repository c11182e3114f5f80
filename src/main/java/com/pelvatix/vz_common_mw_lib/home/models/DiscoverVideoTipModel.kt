/*
 * Groups video tips into two lists read from the video_tips_fwa and video_tips_fios keys; neither
 * has a default, so decoding needs both.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverVideoTipModel(
    @SerialName("video_tips_fwa") val videoTipsFwa: List<DiscoverVideoTipItem>,
    @SerialName("video_tips_fios") val videoTipsFios: List<DiscoverVideoTipItem>
)
