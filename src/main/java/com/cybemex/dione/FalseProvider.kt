/*
 * Function object whose every call returns the result of passing false to w_2.j.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

object FalseProvider: () -> Any? {
    override operator fun invoke(): Any? {
        return w_2.j(false)
    }
}
