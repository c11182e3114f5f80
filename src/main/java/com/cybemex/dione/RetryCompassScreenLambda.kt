package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

internal class RetryCompassScreenLambda(
    private val changed: Int,
    private val viewModel: AntennaViewModel,
    private val surface: Surface
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        currentComposer: Composer,
        currentCompositionKey: Int
    ) {
        // RetryCompassScreen takes the flags before the composer, unlike NetworkDetailsContent.
        // Keep this argument order.
        RetryCompassScreen(
            com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(changed or 0x1),
            currentComposer,
            viewModel,
            surface
        )
    }
}
