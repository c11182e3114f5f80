/*
 * Each call writes the given Boolean into the held MutableState, replacing its value.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState as i1_2

class SetBooleanStateLambda(private val state: i1_2<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(newValue: Boolean) {
        state.value = newValue
    }
}
