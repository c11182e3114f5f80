/*
 * Composable callback that renders PowerLightsScreen with the captured SpeedTestViewModel, Surface
 * and nullable mdn each time it is invoked, through runComposable.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class ViewModelSurfaceLambda(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val mdn: String?,
    val flags: Int,
) : Lambda<Unit>(2), Function2<n_2, Int, Unit> {

    override fun invoke(p1: n_2, p2: Int) {
        p1.runComposable { PowerLightsScreen(viewModel, surface, mdn) }
    }
}
