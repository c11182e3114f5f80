package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shows the media (image or animation) linked at [url], scaled to fit [modifier]. */
@Composable
fun LinkTextContent(modifier: Modifier, url: String) {
    ImageFromUrl(url = url, contentDescription = null, modifier = modifier)
}
