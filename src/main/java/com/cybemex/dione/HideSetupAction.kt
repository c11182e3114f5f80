/*
 * No-argument callback setting the shared boolean state to false, which recomposes its readers.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

internal class HideSetupAction(private val showState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showState.value = false
    }
}
