/*
 * Animated-visibility content that forwards its scope and composer to the wrapped
 * ComposableLambda, always passing 8 as the change flags instead of the caller's.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class SecondItemContent(
    private val content: androidx.compose.runtime.internal.ComposableLambda
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        content(
            scope,
            composer,
            8
        )
    }
}
