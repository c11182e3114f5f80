/*
 * Composable wrapper that plays the stored URL through VideoPlayer.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

class VideoUrlContent(val url: String) {
    @Composable
    operator fun invoke() {
        VideoPlayer(videoUrl = url)
    }
}
