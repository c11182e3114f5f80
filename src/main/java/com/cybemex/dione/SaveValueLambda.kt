package com.cybemex.dione

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2

/** Converts the given [Dp] to pixels and launches the update of [value] in [viewModel]. */
class SaveValueLambda(
    private val viewModel: SetupViewModel,
    private val value: String,
    private val context: Context,
) : (Dp) -> Unit {
    override fun invoke(dp: Dp) {
        // The size arrives in dp and is turned into pixels with the density of context.
        val px = DisplayDensity.dpToPx(dp.value, context)
        // Each call hands value and the pixel size to QrCodeBitmapGenerator, scoped to the view
        // model and its dispatcher.
        i9_2.m(
            viewModel.viewModelScope,
            viewModel.dispatcher,
            null,
            QrCodeBitmapGenerator(value, px, viewModel),
            2,
        )
    }
}
