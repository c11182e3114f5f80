/*
 * Returns a fresh result of w_2.j(0f) on each call, typed as Any.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2
import kotlin.jvm.functions.Function0

object ZeroDpValue : Function0<Any> {
    override fun invoke(): Any {
        return w_2.j(0f)
    }
}
