/*
 * Holds a composable with an AnimatedVisibilityScope receiver and lets callers invoke it as an
 * operator within that scope.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class AnimatedVisibilityWrapper(
    private val content: @Composable AnimatedVisibilityScope.() -> Unit
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        content()
    }
}
