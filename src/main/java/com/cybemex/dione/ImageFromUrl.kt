/*
 * Wraps Coil's AsyncImage for a URL string, passing the description, modifier and scale straight
 * through; the scale defaults to Fit.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Shows the image at [url], loaded (and cached) by Coil. */
@Composable
fun ImageFromUrl(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Coil loads asynchronously, so the slot stays empty until the image arrives.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
