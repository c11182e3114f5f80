/*
 * Adapts a scope-receiver composable to the three-argument function form by running it through
 * runComposable with the given Composer, ignoring the changed flags.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** AnimatedVisibility slot content that forwards to the wrapped content. */
private class AnimatedVisibilityContent5(
    private val content: @Composable AnimatedVisibilityScope.() -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.runComposable { content(p1) }
    }
}
