package com.cybemex.dione

class FloatComposableLambda(private val size: Float, private val flags: Int) : (k1.n_2?, Int) -> Unit {
    /**
     * Ignores changed; passes the captured flags with the lowest bit set.
     */
    override fun invoke(composer: k1.n_2?, changed: Int) {
        FloatComposable.ShimmerPlaceholder(
            size,
            composer,
            com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(flags or 1)
        )
    }
}
