package com.cybemex.dione

class FloatComposableLambda(private val size: Float, private val flags: Int) : (androidx.compose.runtime.Composer?, Int) -> Unit {
    /**
     * Ignores changed; passes the captured flags with the lowest bit set.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        FloatComposable.ShimmerPlaceholder(
            size,
            composer,
            com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(flags or 1)
        )
    }
}
