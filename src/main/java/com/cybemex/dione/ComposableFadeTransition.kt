package com.cybemex.dione

import androidx.compose.animation.AnimatedContentTransitionScope as t_2
import androidx.compose.animation.y0_2
import b1.f_2

object ComposableFadeTransition : Function1<t_2<*>, Any> {
    /**
     * Ignores the transition argument and always returns a y0_2.e result built from f_2.l.
     */
    override fun invoke(transition: t_2<*>): Any = y0_2.e(
        f_2.l(0, 0, null, 6),
        2
    )
}
