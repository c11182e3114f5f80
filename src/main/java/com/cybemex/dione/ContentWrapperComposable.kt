package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentWrapperComposable(text: String, colorIndex: Int, onYPositioned: Modifier, onSelect: (Int) -> Unit) {
    // Every argument is passed unchanged to VideoPlayer.
    VideoPlayer(text = text, colorIndex = colorIndex, onYPositioned = onYPositioned, onSelect = onSelect)
}
