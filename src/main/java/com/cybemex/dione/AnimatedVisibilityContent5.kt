package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** AnimatedVisibility slot content that forwards to the wrapped content. */
private class AnimatedVisibilityContent5(
    private val content: @Composable AnimatedVisibilityScope.() -> Unit
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Passes the same AnimatedVisibilityScope through so the wrapped content can still use its
        // enter and exit modifiers.
        content(p1)
    }
}
