package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface

class AnimatedScreenLambda(private val viewModel: SpeedTestViewModel) :
    (androidx.compose.animation.AnimatedContentScope, s6.q_2, androidx.compose.runtime.Composer?, Int) -> Unit {

    override fun invoke(
        mainScope: androidx.compose.animation.AnimatedContentScope,
        backStackEntry: s6.q_2,
        composer: androidx.compose.runtime.Composer?,
        changed: Int
    ) {
        // Always uses Surface.Light; the animation scope and back stack entry are ignored.
        AnimatedScreenComposable.showSurface(viewModel, Surface.Light, composer, 56)
    }
}
