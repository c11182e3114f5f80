/*
 * Factory that returns a new MutableState<Boolean> set to false on each call, so separate callers
 * never share one state.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateProvider : Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
