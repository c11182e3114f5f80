package com.cybemex.dione

import androidx.compose.animation.AnimatedContentTransitionScope as t_2
import b1.f_2

object ComposableFadeTransition : Function1<t_2<*>, Any> {
    /**
     * Ignores the transition argument and always returns an instant fade-out (a 0 ms tween).
     */
    override fun invoke(transition: t_2<*>): Any = androidx.compose.animation.fadeOut(
        f_2.l<Float>(0, 0, null, 6)
    )
}
