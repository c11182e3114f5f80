/*
 * Composable lambda that composes ViewModelHost.ViewModelScreen with the held view model and
 * surface on each invocation, without checking the change bits to skip.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

class SurfaceContentLambda4(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val flags: Int

) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.runComposable { ViewModelHost.ViewModelScreen(viewModel, surface) }

    }

}
