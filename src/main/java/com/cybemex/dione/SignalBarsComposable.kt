/*
 * Plays the signal-bars progress video by passing its fixed content address to VideoPlayer.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

@Composable
fun SignalBarsComposable() {
    val videoUrl = "https://content.example/is/content/MediaLibrary/Titan3-4_SS_device_signal_bars_progress_square"
    VideoPlayer(videoUrl)
}
