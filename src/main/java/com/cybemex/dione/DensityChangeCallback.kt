package com.cybemex.dione

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class DensityChangeCallback(
    val density: w2.b_2,
    val threshold: Float,
    val callback: HeightUpdateAction,
) : Lambda<Unit>(1), Function1<w2.k_2, Unit> {
    /**
     * The height is passed to the callback only when the check against threshold is false.
     */
    override fun invoke(size: w2.k_2) {
        val packed = size.a
        // The lower 32 bits of the packed size hold the height
        val dp = density.h0((packed and 0xffffffffL).toInt())
        if (!w2.e_2.a(dp, threshold)) {
            callback.invoke(w2.e_2(dp))
        }
    }
}
