/*
 * Callback that writes each Int it receives into intState, so readers of that state recompose.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableIntState

class IntStateSetterLambda(private val intState: MutableIntState) : (Int) -> Unit {

    override fun invoke(value: Int) {
        intState.intValue = value
    }
}
