package com.cybemex.dione

import androidx.compose.runtime.MutableState as i1_2
import w2.b_2
import w2.e_2
import w2.k_2

class UpdateDpStateLambda(
    private val density: b_2,
    private val sizeState: i1_2<e_2>
) : Function1<k_2, Unit> {
    override fun invoke(size: k_2) {
        val rawValue = size.a
        // Lower 32 bits of the packed size
        val height = (rawValue and 0xFFFFFFFFL).toInt()
        // E.g. raw 0x0000012C000000C8 yields height 200 before conversion.
        val dp = density.h0(height)
        val state = sizeState
        val defaultIndex = SizeDefaults.defaultIndex
        // Write only when dp changed.
        if (!e_2.a(dp, state.value.a)) {
            sizeState.value = e_2(dp)
        }
    }
}
