package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSNotification
import com.cybemex.dione.vds.utils.NotificationType
import com.cybemex.dione.vds.utils.Surface

/**
 * Holds state objects rather than values, so reads inside Content track later changes.
 */
private class ErrorNotificationContent(
    private val surface: Surface,
    private val inAppMessage: MutableState<String>,
    private val errorCode: State<String>,
    private val contentSlot: MutableState<@Composable AnimatedVisibilityScope.() -> Unit>,
    private val onDismiss: MutableState<Unit>,
    private val onAction: MutableState<Unit>
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The property map is rebuilt on each recomposition from the current message and error
        // code. remember keeps one DismissAction across recompositions.
        VDSNotification(
            notificationProperties = hashMapOf(
                "shownInAppMsg" to "1",
                "inAppMessage" to inAppMessage.value,
                "errorCode" to errorCode.value
            ),
            notificationType = NotificationType.Error,
            hideOuterLeadingIcon = true,
            text = { NotificationTextContent(inAppMessage) },
            action = { NotificationTextContent2(onAction) },
            notificationSurface = surface,
            onDismiss = remember { DismissAction(onDismiss) },
            modifier = Modifier.fillMaxWidth(),
            onActionClicked = contentSlot.value
        )
    }
}
