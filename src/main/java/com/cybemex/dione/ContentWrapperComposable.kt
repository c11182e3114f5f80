/*
 * Forwards all four arguments unchanged to VideoPlayer and adds nothing of its own.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentWrapperComposable(text: String, colorIndex: Int, onYPositioned: Modifier, onSelect: (Boolean) -> Unit) {
    VideoPlayer(text, colorIndex, onYPositioned, onSelect)
}
