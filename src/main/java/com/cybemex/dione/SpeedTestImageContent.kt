/*
 * Shows the speed test device picture, loaded asynchronously by Coil from a fixed remote address,
 * without a content description.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import coil.compose.AsyncImage

class SpeedTestImageContent {
    @Composable
    operator fun invoke() {
        AsyncImage(
            model = "https://media.example/is/content/Assets/Titan3_SS_device_speed_test",
            contentDescription = null,
        )
    }
}
