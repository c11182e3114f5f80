package com.cybemex.dione

/**
 * Adapts a Boolean state into a callback that overwrites its value.
 */
class BooleanStateSetter ( private val state: k1.i1_2<Boolean>): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
