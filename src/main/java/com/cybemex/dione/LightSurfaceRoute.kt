package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

class LightSurfaceRoute(
    val surfaceModel: SpeedTestViewModel
) : Function4<
        androidx.compose.animation.AnimatedContentScope,
        s6.q_2,
        Composer,
        Int,
        Unit
    > {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: s6.q_2,
        composer: Composer,
        changed: Int
    ) {
        VideoPlayerSection(surfaceModel, Surface.Light, entry.b.i, composer, 56)
    }
}
