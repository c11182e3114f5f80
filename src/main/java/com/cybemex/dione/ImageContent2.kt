package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * ImageContent2 is a composable for displaying image content based on provided parameters.
 *
 * It retrieves an image URL from a map of parameters, using a default URL if the parameter is not found,
 * and displays the image at the full width of the content.
 */
@Composable
fun ImageContent2(params: Map<String, String>) {
    // Read the first image URL from the params, or use a default if not present
    val imageUrl = params["image1"]
        ?: "https://images.example/is/image/Titan4_SS_BLE_PairWithGateway?scl=1"

    // Display the image at full width
    ImageFromUrl(
        url = imageUrl,
        contentDescription = "content image",
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Fit
    )
}
