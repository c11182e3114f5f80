/*
 * Renders a small secondary "Copy password" button, padded 16 dp from the top. Its click handler
 * is built from the clipboard manager, the clipboard flag and the message state, and its analytics
 * carry the current link.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

@Composable
fun CopyPasswordButton(
    surface: Surface,
    viewContext: ClipboardManager,
    clipboardState: MutableState<Boolean>,
    messageState: State<String>,
    linkState: MutableState<String>,
) {
    // The analytics map is rebuilt on each recomposition, so it records linkState's value as read
    // then; a later link change only appears after the button recomposes.
    VDSButton(
        onClick = ClipboardCopyAction(viewContext, clipboardState, messageState),
        modifier = Modifier.padding(top = 16.dp),
        label = "Copy password",
        size = Size.Small,
        surface = surface,
        use = Use.Secondary,
        analyticsLabel = "Copy password",
        analyticsAddData =
            hashMapOf(
                "vzdl.events.clickedinappmsg" to "1",
                "vzdl.Link.inAppMessage" to linkState.value,
            ),
    )
}
