package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * Captures the string so VideoPlayer can be passed as a no-argument composable.
 */
class TextContentLambda2(
    val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VideoPlayer(videoUrl = text)
    }
}
