/*
 * Transition function that ignores its scope and returns a fade-out with zero duration, so
 * outgoing content vanishes at once.
 */
package com.cybemex.dione

object FadeTransitionSpec : (androidx.compose.animation.AnimatedContentTransitionScope<*>) -> Any? {

    override operator fun invoke(scope: androidx.compose.animation.AnimatedContentTransitionScope<*>): Any? {
        return androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(durationMillis = 0))
    }
}
