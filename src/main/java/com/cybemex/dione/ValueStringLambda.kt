/*
 * Returns w_2.j applied to valueState's current value, which is read at each call rather than when
 * the object is built.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2
import kotlin.jvm.internal.Lambda

class ValueStringLambda(
    val valueState: androidx.compose.runtime.State<String>,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return w_2.j(valueState.value)
    }
}
