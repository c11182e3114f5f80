package com.cybemex.dione

object FadeTransitionSpec : (androidx.compose.animation.AnimatedContentTransitionScope<*>) -> Any? {

    /**
     * Returns a new spec on each call; the scope is ignored.
     */
    override operator fun invoke(scope: androidx.compose.animation.AnimatedContentTransitionScope<*>): Any? {
        return androidx.compose.animation.y0_2.e(b1.f_2.l(0, 0, null, 6), 2)
    }
}
