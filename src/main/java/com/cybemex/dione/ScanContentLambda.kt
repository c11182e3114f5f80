/*
 * Function object that recomposes ScanScreen with the captured view model, surface and message.
 * The Composer is forwarded, and the change value is computed from the captured flags.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

/**
 * Recomposes [ScanScreen] with the captured arguments.
 */
class ScanContentLambda(
    val viewModel: SetupViewModel,
    val surface: Surface,
    val message: String,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ScanScreen(
            viewModel = viewModel,
            surface = surface,
            message = message,
            composer = composer,
            changed = q9_2.a(changedFlags or 1)
        )
    }
}
