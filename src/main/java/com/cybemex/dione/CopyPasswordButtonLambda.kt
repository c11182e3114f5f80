/*
 * Composable content for a small secondary "Copy password" button: a click runs
 * ClearAndCopyTextAction over the clipboard and two states, and the analytics data records the
 * current in-app message.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

internal class CopyPasswordButtonLambda(
    private val surface: Surface,
    private val clipboardManager: ClipboardManager,
    private val copyCallbackState: MutableState<Boolean>,
    private val copyStatusState: State<String>,
    private val inAppMessageState: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // A new ClearAndCopyTextAction is built on each composition. Reading
        // inAppMessageState.value here means a change to the message recomposes the button with
        // fresh analytics data.
        VDSButton(
            surface = surface,
            use = Use.Secondary,
            size = Size.Small,
            label = "Copy password",
            analyticsLabel = "Copy password",
            onClick = ClearAndCopyTextAction(
                clipboard = clipboardManager,
                textState = copyCallbackState,
                copiedText = copyStatusState
            ),
            analyticsAddData = hashMapOf(
                "vzdl.events.clickedinappmsg" to "1",
                "vzdl.Link.inAppMessage" to (inAppMessageState.value as String)
            ),
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
