package com.cybemex.dione

import androidx.compose.ui.platform.p1_2
import com.cybemex.dione.vds.utils.Surface

class ConnectionFailedAction(
    private val showDialog: k1.i1_2<Boolean>,
    private val title: k1.i1_2<String>,
    private val message: k1.i1_2<String>,
    private val surface: Surface,
    private val clipboard: p1_2,
    private val dialogVisible: k1.i1_2<Boolean>,
    private val passwordState: k1.i3_2<String>,
    private val contentState: k1.i1_2<Any?>
) : () -> Unit {
    override fun invoke() {
        // The title, message and copy-password content are all set before dialogVisible turns
        // true, so the dialog opens already filled in.
        showDialog.value = true
        title.value = "Looks like your device didn't connect."
        message.value = "Copy the password and go to your device's Wi-Fi settings to join your network."
        contentState.value = s1.q_2(
            CopyPasswordButton(surface, clipboard, dialogVisible, passwordState, title),
            true,
            433867214
        )
        dialogVisible.value = true
    }
}
