/*
 * Each call sets a confirmation title, message and visibility from a success flag, so the flag
 * must be set before invoking. On success it fills the text and shows it; on failure it only hides
 * it.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class NetworkDetailsUpdater(
    private val successFlag: State<Boolean>,
    private val titleState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (successFlag.value) {
            titleState.value = "Your network details have been updated."
            messageState.value = "Allow up to 1 minute for the Gateway to reboot. After that, you'll be able to connect any devices or edit details again."
            visibleState.value = true
        } else {
            // Title and message keep whatever values they already held; only visibility is
            // cleared.
            visibleState.value = false
        }
    }
}
