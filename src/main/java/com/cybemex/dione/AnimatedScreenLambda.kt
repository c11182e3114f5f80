package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface

class AnimatedScreenLambda(private val viewModel: SpeedTestViewModel) :
    (androidx.compose.animation.r_2, s6.q_2, k1.n_2?, Int) -> Unit {

    override fun invoke(
        mainScope: androidx.compose.animation.r_2,
        backStackEntry: s6.q_2,
        composer: k1.n_2?,
        changed: Int
    ) {
        // Always uses Surface.Light; the animation scope and back stack entry are ignored.
        AnimatedScreenComposable.showSurface(viewModel, Surface.Light, composer, 56)
    }
}
