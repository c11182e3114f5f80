/*
 * Wraps a composable lambda that has an AnimatedVisibilityScope receiver in a class, so the lambda
 * can be passed around and later run against a given scope.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class AnimatedVisibilityContent4(private val content: @Composable AnimatedVisibilityScope.() -> Unit) {
    @Composable
    operator fun invoke(aVisibilityScope: AnimatedVisibilityScope){
        content.invoke(aVisibilityScope)
    }
}
