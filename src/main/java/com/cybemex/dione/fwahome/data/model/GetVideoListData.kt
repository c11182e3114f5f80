/*
 * Holds the videos found under the JSON "videos" key, or null when that key is absent.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName

data class GetVideoListData(
    @SerializedName("videos")
    var getVideoListDto: List<GetVideoListDto>?
)
