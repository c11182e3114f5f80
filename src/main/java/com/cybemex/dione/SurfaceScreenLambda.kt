/*
 * Recompose block for RenderScreen: it calls RenderScreen again with the same view model and
 * surface, passing the saved changed bits with bit 0 set through q9_2.a.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface

class SurfaceScreenLambda(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val bits: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, it: Int) {
        SurfaceScreen.RenderScreen(
            viewModel,
            surface, composer,
            com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(bits or 1))
    }
}
