/*
 * Wraps SpeedTestScreen as a composable lambda so it can be passed as content; each invocation
 * draws the screen with the stored view model and surface.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ContentHost(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val changedBits: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { SpeedTestScreen(viewModel, surface) }
    }
}
