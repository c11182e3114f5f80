/*
 * Click callback that fills a caller-owned dialog with a Wi-Fi connection-failure message and a
 * copy-password button. Invoking it raises showDialog, sets the title and message text, stores the
 * button composable in contentState, and only then sets dialogVisible, so the content is in place
 * before the dialog is shown.
 */
package com.cybemex.dione

import androidx.compose.ui.platform.ClipboardManager as p1_2
import com.cybemex.dione.vds.utils.Surface

class ConnectionFailedAction(
    private val showDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val title: androidx.compose.runtime.MutableState<String>,
    private val message: androidx.compose.runtime.MutableState<String>,
    private val surface: Surface,
    private val clipboard: p1_2,
    private val dialogVisible: androidx.compose.runtime.MutableState<Boolean>,
    private val passwordState: androidx.compose.runtime.State<String>,
    private val contentState: androidx.compose.runtime.MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = true
        title.value = "Looks like your device didn't connect."
        message.value = "Copy the password and go to your device's Wi-Fi settings to join your network."
        // The button gets the same title state the dialog shows, along with the password state and
        // the dialogVisible flag.
        val copyPassword: @androidx.compose.runtime.Composable () -> Unit =
            { CopyPasswordButton(surface, clipboard, dialogVisible, passwordState, title) }
        contentState.value = copyPassword
        dialogVisible.value = true
    }
}
