package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * Shows the blinking white light media.
 */
internal class BlinkingLightImageContent {
    @Composable
    fun invoke() {
        // The media is loaded from a fixed remote address at display time.
        VideoPlayer("https://media.example/is/content/Titan3-4_SS_device_blinking_white_light_square",)
    }
}
