package com.cybemex.dione

import androidx.compose.foundation.layout.t1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object WifiNetworkGifContent {

    @Composable
    operator fun invoke() {
        // Plays a GIF from a fixed remote URL. There are no parameters, so the same asset always
        // shows.
        GifImage(
            modifier = t1_2.c(
                Modifier, 0.9f
            ),
            gifData = "https://ss7.assets.example/is/content/Media/Wifi-Network_GIF"
        )
    }
}
