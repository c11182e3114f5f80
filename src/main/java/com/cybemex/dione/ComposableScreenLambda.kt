package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface

class ComposableScreenLambda(
    private val navigator: SpeedTestViewModel,
) : Function4<androidx.compose.animation.r_2, s6.q_2, k1.n_2, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.animation.r_2,
        it: s6.q_2,
        composer: k1.n_2,
        changed: Int,
    ) {
        // Always draws with Surface.Light. The scope, the second argument and the incoming change
        // bits are ignored.
        SpeedTestScreen(navigator, Surface.Light, composer, 56)
    }
}
