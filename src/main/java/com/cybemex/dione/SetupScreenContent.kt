package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

/**
 * Lambda class that renders the WifiShareScreen
 * Implements Function2 instead of being a composable function
 */
class SetupScreenContent(
    private val viewModel: SetupViewModel,
    private val surface: Surface,
    private val changedFlags: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.runComposable { WifiShareScreen(viewModel, surface) }
    }
}
