/*
 * Adapts a composable extension lambda on AnimatedVisibilityScope to a Function3 form, so it can
 * be called with an explicit scope and Composer. Each call runs the wrapped content against the
 * given scope.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class AnimatedVisibilityContentLambda(
    private val content: @Composable AnimatedVisibilityScope.() -> Unit,
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer?,
        changedFlags: Int,
    ) {
        composer.runComposable {
        scope.content()
        }
    }
}
