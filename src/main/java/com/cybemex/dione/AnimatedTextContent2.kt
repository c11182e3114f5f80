/*
 * Crossfades to the held text, drawing each state with a cached lambda cast to a composable String
 * renderer. The file-level suppression covers that unchecked cast.
 */
@file:Suppress("UNCHECKED_CAST")

package com.cybemex.dione

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

internal class AnimatedTextContent2(private val text: String) {
    @Composable
    operator fun invoke() {
        Crossfade(
            targetState = text,
            label = "",
            content = ComposableLambdaPairCache.composableLambdaFirst as @Composable (String) -> Unit
        )
    }
}
