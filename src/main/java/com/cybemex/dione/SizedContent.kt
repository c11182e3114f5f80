package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2

class SizedContent(
    val width: Float,
    val height: Float,
    val changed: Int,
    val defaults: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // Forwards its values to LoadingShimmer, with the lowest bit of changed set and defaults
        // unchanged.
        ItemContentHelper.LoadingShimmer(width, height, composer, q9_2.a(changed or 1), defaults)
    }
}
