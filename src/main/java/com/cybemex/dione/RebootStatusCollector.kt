/*
 * Picks the reboot status message from isSuccess. On success it also clears isLoading and tells
 * the user to wait for the Gateway.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class RebootStatusCollector(
    val isSuccess: State<Boolean>,
    val isLoading: MutableState<Boolean>,
    val message: MutableState<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        message.value =
            if (isSuccess.value) {
                // Cleared only on the success branch; on failure isLoading keeps whatever value it
                // had.
                isLoading.value = false
                "Allow up to 1 minute for the Gateway to reboot. After that, you'll be able to connect any devices or edit details again."
            } else {
                "You can now connect any devices or edit the network details again."
            }
    }

}
