package com.cybemex.dione

import androidx.compose.runtime.MutableState

class ResetStateAction(private val state: MutableState<ScreenState>) : () -> Unit {
    override fun invoke() {
        // Each call replaces the held state with SuccessResult(false), whatever the state was
        // before.
        state.value = SuccessResult(false)
    }
}
