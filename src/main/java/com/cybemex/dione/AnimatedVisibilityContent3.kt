/*
 * Wraps a composable AnimatedVisibilityScope content lambda in a new lambda that only invokes it.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

fun AnimatedVisibilityContent3(
    content: @Composable AnimatedVisibilityScope.() -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    content()
}
