/*
 * Composable wrapper that passes the held string to VideoPlayer as its video URL.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

internal class SimpleTextContent(private val text: String) {
    @Composable
    operator fun invoke() {
        VideoPlayer(videoUrl = text)
    }
}
