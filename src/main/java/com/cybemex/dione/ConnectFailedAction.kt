/*
 * Callable that switches shared status state to the did-not-connect message. It shows the status,
 * sets title and message, installs a copy-password action, and then shows that action.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cybemex.dione.vds.utils.Surface

class ConnectFailedAction(
    val showStatus: MutableState<Boolean>,
    val title: MutableState<String>,
    val message: MutableState<String>,
    val surface: Surface,
    val clipboardManager: androidx.compose.ui.platform.ClipboardManager,
    val showAction: MutableState<Boolean>,
    val passwordState: State<String>,
    val actionContent: MutableState<(@Composable () -> Unit)?>
) : Function0<Unit> {
    override fun invoke() {
        showStatus.value = true
        title.value = "Looks like your device didn't connect."
        message.value = "Copy the password and go to your device's Wi-Fi settings to join your network."
        // When composed, the stored lambda builds a CopyPasswordButtonLambda from the captured
        // state and calls it at once.
        actionContent.value = {
            CopyPasswordButtonLambda(surface, clipboardManager, showAction, passwordState, title)()
        }
        // Set last, so by the time the action is shown it already holds the copy-password content.
        showAction.value = true
    }
}
