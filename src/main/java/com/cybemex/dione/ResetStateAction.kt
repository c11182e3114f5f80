package com.cybemex.dione

import androidx.compose.runtime.MutableState

class ResetStateAction(private val state: MutableState<ScreenState>) : () -> Unit {
    override fun invoke() {
        // Each call replaces the held state with ContentState(false), whatever the state was
        // before.
        state.value = ContentState(false)
    }
}
