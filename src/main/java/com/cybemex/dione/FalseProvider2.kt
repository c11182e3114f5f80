/*
 * A no-argument function returning w_2.j(false) on every call.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

public object FalseProvider2 : Function0<Any?> {
  override fun invoke(): Any? = w_2.j(false)
}
