package com.cybemex.dione

import androidx.compose.runtime.State
import com.google.android.gms.internal.mlkit_common.w_2

// Wraps the current text of the given state
class StringValueLambda(
    private val source: State<String>
) : () -> Any {
    override fun invoke(): Any {
        return w_2.j(source.value)
    }
}
