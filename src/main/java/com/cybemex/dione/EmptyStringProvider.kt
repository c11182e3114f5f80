/*
 * A lambda and an object that both return w_2.j applied to an empty string.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

val emptyStringProvider = { w_2.j("") }

internal object EmptyStringProvider : Function0<Any?> {

    override fun invoke(): Any? {
        return w_2.j("")
    }
}
