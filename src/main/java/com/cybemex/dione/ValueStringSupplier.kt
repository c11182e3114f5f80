/*
 * Supplier that reads the State's current string on each call and returns w_2.j applied to it.
 */
package com.cybemex.dione

import androidx.compose.runtime.State
import com.google.android.gms.internal.mlkit_common.w_2

class ValueStringSupplier(
    private val valueState: State<String>
) : () -> Any? {
    override fun invoke(): Any? = w_2.j(valueState.value)
}
