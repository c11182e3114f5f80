/*
 * Callback that records whether the network was updated and then fills shared dialog state with
 * fixed confirmation text and shows the dialog.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

class NetworkUpdateHandler(
    private val networkUpdated: MutableState<Boolean>,
    private val messageText: MutableState<String>,
    private val descriptionText: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) {
    operator fun invoke(updated: Boolean) {
        networkUpdated.value = updated
        // The texts do not depend on updated; only networkUpdated reflects the argument, and the
        // dialog is shown even when updated is false.
        messageText.value = "Your network details have been updated."
        descriptionText.value = "Reconnect any devices and share the new network details."
        showDialog.value = true
    }
}
