/*
 * Sets searchQueryState to the "video" parameter, or to a fixed default address when that key is
 * absent.
 */
package com.cybemex.dione

class VideoUrlUpdater(
    private val viewModel: AntennaViewModel,
    private val params: Map<String, String>,
) {
    suspend fun run() {
        val vidParam = params["video"]
        viewModel.searchQueryState.value =
            vidParam ?: "https://cdn.example/is/content/Assets/T1_Cband_Compass_Video"
    }
}
