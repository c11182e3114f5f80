/*
 * A zero-argument function object that returns the result of w_2.j(false) on every call.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

object FalseSupplier : () -> Any {
    override fun invoke(): Any {
        return w_2.j(false)
    }
}
