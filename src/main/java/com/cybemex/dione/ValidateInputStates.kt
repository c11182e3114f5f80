/*
 * Suspend effect that compares two string states and writes boolean states from the outcome. It
 * does so only when isAndroid14OrNewer returns true; otherwise no state changes.
 */
package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope as k0_2
import androidx.compose.runtime.MutableState as i1_2
import androidx.compose.runtime.State as i3_2

class ValidateInputStates(

    val firstValue: i3_2<String>,
    val secondValue: i3_2<String>,
    val matchedState: i1_2<Boolean>,
    val mismatchState: i1_2<Boolean>,
    val showErrorState: i1_2<Boolean>,
    val submitEnabledState: i1_2<Boolean>

) : suspend (k0_2) -> Unit {

    override suspend operator fun invoke(scope: k0_2) {
        if (isAndroid14OrNewer()) {
            val first = firstValue.value
            val second = secondValue.value

            // Equal strings set mismatchState and clear the other three flags. Different strings
            // only set matchedState and clear mismatchState, leaving showErrorState and
            // submitEnabledState as they were.
            if (first == second) {
                matchedState.value = false
                mismatchState.value = true
                showErrorState.value = false
                submitEnabledState.value = false
            } else {
                matchedState.value = true
                mismatchState.value = false
            }
        }
    }
}
