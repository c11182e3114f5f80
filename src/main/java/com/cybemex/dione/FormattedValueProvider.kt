/*
 * On each call, reads the current String from a Compose State, passes it to w_2.j and returns the
 * result.
 */
package com.cybemex.dione

import androidx.compose.runtime.State
import com.google.android.gms.internal.mlkit_common.w_2

class FormattedValueProvider(
    private val valueState: State<String>
) : () -> Any {
    override fun invoke(): Any = w_2.j(valueState.value)
}
