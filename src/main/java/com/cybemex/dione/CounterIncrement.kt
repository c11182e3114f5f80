/*
 * Function object that raises the MutableState's Int by one on each call.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class CounterIncrement(
    val counter: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        val value = counter.value
        counter.value = value + 1
    }
}
