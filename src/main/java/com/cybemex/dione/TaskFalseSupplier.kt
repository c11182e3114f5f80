/*
 * Each call returns w_2.j(false); no state is kept between calls.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

object TaskFalseSupplier : Function0<Any> {
    override fun invoke(): Any = w_2.j(false)
}
