/*
 * Wraps a composable lambda so it can be called as a three-argument function taking an animated
 * visibility scope.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.internal.ComposableLambda as ActionLambda
import androidx.compose.runtime.Composer

class ApiClient(
    private val content: ActionLambda,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: AnimatedVisibilityScope, composer: Composer, arg: Int) {
        // The incoming flag is ignored and 56 is always passed instead.
        content.invoke(columnScope, composer, 56)
    }
}
