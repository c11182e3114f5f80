/*
 * Reads the current string held by the state, passes it to w_2.j and returns that call's result.
 */
package com.cybemex.dione

import androidx.compose.runtime.State
import com.google.android.gms.internal.mlkit_common.w_2

class StatusTitleProvider(
    private val state: State<String>
) : () -> Any? {
    override fun invoke(): Any? {
        return w_2.j(state.value)
    }
}
