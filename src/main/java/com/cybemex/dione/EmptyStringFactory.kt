/*
 * On every call, returns what w_2.j gives for a string literal, typed only as Any.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

object EmptyStringFactory : Function0<Any> {
    override operator fun invoke(): Any = w_2.j("")


}
