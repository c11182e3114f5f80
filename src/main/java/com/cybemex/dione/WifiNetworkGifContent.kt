/*
 * Shows a remote Wi-Fi network GIF through GifImage, sized to 90 percent of the available width
 * and height.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object WifiNetworkGifContent {

    @Composable
    operator fun invoke() {
        GifImage(
            modifier = Modifier.fillMaxSize(0.9f),
            gifData = "https://ss7.assets.example/is/content/Media/Wifi-Network_GIF"
        )
    }
}
