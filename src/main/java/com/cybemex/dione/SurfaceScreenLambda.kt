package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface

class SurfaceScreenLambda(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val bits: Int
) : Function2<k1.n_2, Int, Unit> {
    override fun invoke(composer: k1.n_2, it: Int) {
        // Sets bit 0 of the stored flags before they are passed on.
        SpeedTestSurfaceScreen.RenderScreen(
            viewModel,
            surface, composer,
            com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(bits or 1))
    }
}
