/*
 * Singleton no-argument function that returns w_2.j(0), called anew on every invocation.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

object DefaultIntProvider : () -> Any? {
    override fun invoke(): Any? = w_2.j(0)
}
