/*
 * Wraps a content lambda in a new AnimatedVisibilityScope composable lambda that just calls it.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

fun AnimatedVisibilityContent6(content: @Composable AnimatedVisibilityScope.() -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    content()
}
