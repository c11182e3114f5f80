/*
 * Passes the modifier and text straight to GifImage.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun TextComposable(modifier: Modifier, text: String) {
    GifImage(modifier, text)
}
