/*
 * Each call returns w_2.j(false); the object keeps no state.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

object FalseTaskSupplier : Function0<Any> {
    override fun invoke(): Any = w_2.j(false)
}
