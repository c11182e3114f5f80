/*
 * Wraps a composable lambda that has an AnimatedVisibilityScope receiver, and runs it against the
 * scope it is invoked on.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class ThirdItemContent(
    private val content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        this.content()
    }
}
