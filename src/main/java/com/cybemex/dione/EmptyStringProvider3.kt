/*
 * Zero-argument lambda singleton that returns w_2.j called with an empty string.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2
import kotlin.jvm.internal.Lambda

object EmptyStringProvider3 : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return w_2.j("")
    }
}
