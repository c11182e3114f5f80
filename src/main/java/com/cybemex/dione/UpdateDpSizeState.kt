package com.cybemex.dione

import androidx.compose.runtime.MutableState as i1_2
import w2.b_2
import w2.e_2
import w2.k_2

class UpdateDpSizeState(
    private val density: b_2,
    private val dpSizeState: i1_2<e_2>
) : Function1<k_2, Unit> {
    override fun invoke(intSize: k_2) {
        val i = (intSize.a and 4294967295L).toInt()
        val newDp = e_2(density.h0(i))
        if (!e_2.a(newDp.a, dpSizeState.value.a)) {
            dpSizeState.value = newDp
        }
    }
}
