/*
 * Composable wrapper that calls showWelcome with its held view model and text when Compose invokes
 * it.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2

class StringArgComposableLambda2(
    val viewModel: SpeedTestViewModel,
    val text: String,
    val stateFlags: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { showWelcome(viewModel, text) }
    }
}
