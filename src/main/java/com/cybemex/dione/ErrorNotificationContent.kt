/*
 * Renders an error notification inside an animated visibility scope. Its title, subtitle and
 * buttons come from mutable state, so they follow later changes. Closing the notification goes
 * through a dismiss action built on the given view model.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSNotification
import com.cybemex.dione.vds.utils.NotificationType
import com.cybemex.dione.vds.utils.Surface

private class ErrorNotificationContent(
    private val surface: Surface,
    private val inAppMessage: MutableState<String>,
    private val errorCode: State<String>,
    private val contentSlot: MutableState<@Composable AnimatedVisibilityScope.() -> Unit>,
    private val onDismiss: SpeedTestViewModel,
    private val onAction: MutableState<String>
) {
    /**
     * Called with the animated visibility scope as receiver, which the buttons slot is handed back
     * as this@Content.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The analytics map is rebuilt on each recomposition from the current message and error
        // code. remember keeps one dismiss action across recompositions, so the close handler is
        // not recreated each time.
        VDSNotification(
            analyticsData = hashMapOf(
                "shownInAppMsg" to "1",
                "inAppMessage" to inAppMessage.value,
                "errorCode" to errorCode.value
            ),
            type = NotificationType.Error,
            icon = null,
            title = { NotificationTextContent(inAppMessage)(this, currentComposer, 0) },
            subtitle = { NotificationTextContent2(onAction)(this, currentComposer, 0) },
            surface = surface,
            onCloseButtonClick = remember { DismissAction(onDismiss) },
            modifier = Modifier.fillMaxWidth(),
            buttons = { contentSlot.value(this@Content) }
        )
    }
}
