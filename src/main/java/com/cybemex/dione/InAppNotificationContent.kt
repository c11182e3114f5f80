/*
 * Renders a success notification inside an AnimatedVisibility scope, reading its text from Compose
 * state. The title slot reads messageState, the subtitle reads actionState, the error code feeds
 * only the analytics map, and closing goes through a DismissLambda bound to dismissFlag.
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

internal class InAppNotificationContent(
    private val surface: Surface,
    private val messageState: MutableState<String>,
    private val errorCodeState: State<String>,
    private val dismissFlag: MutableState<Boolean>,
    private val actionState: MutableState<String>
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Rebuilt on each recomposition from the current state values; shownInAppMsg is always
        // "1", so every shown message reports the same flag.
        val eventMap = hashMapOf(
            "shownInAppMsg" to "1",
            "inAppMessage" to messageState.value,
            "errorCode" to errorCodeState.value
        )

        // With no keys, remember keeps the first DismissLambda for as long as this call stays in
        // composition, so passing a different dismissFlag instance later would not replace it.
        val onDismiss = remember { DismissLambda(dismissFlag) }

        // The type stays Success even when errorCodeState holds a code.
        VDSNotification(
            onCloseButtonClick = onDismiss,
            title = { NotificationTextContent5(messageState).Content() },
            analyticsData = eventMap,
            modifier = Modifier.fillMaxWidth(1f),
            surface = surface,
            type = NotificationType.Success,
            subtitle = { NotificationTextLambda(actionState)(this, currentComposer, 0) }
        )
    }
}
