package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

/**
 * Returns the result of w_2.j(false), typed only as Any.
 */
object FalseValueLambda : Function0<Any> {
    override fun invoke(): Any {
        return w_2.j(false)
    }
}
