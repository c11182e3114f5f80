/*
 * Composable wrapper that calls renderVideoScreen with its held view model, surface and optional
 * message.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

class ScreenRetry(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val message: String?,
    val stateFlags: Int
) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // message may be null; it is passed on as is.
        renderVideoScreen(viewModel, surface, message, composer, q9_2.a(stateFlags or 1))
    }
}
