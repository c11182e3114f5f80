package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSNotification
import com.cybemex.dione.vds.utils.NotificationType
import com.cybemex.dione.vds.utils.Surface

// Lambda: error notification content
private fun errorNotificationContent2(
    surface: Surface,
    inAppMessageState: MutableState<String>,
    errorCodeState: State<String>,
    contentState: MutableState<(@Composable () -> Unit)?>,
    onDismissState: MutableState<Boolean>,
    onActionState: MutableState<String>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    VDSNotification(
        type = NotificationType.Error,
        surface = surface,
        modifier = Modifier.fillMaxWidth(),
        title = { NotificationTextContent6(inAppMessageState)(this) },
        subtitle = { NotificationTextContent7(onActionState)(this) },
        onCloseButtonClick = DismissLambda(onDismissState),
        buttons = contentState.value?.let { content -> { content() } },
        analyticsData = hashMapOf(
            "shownInAppMsg" to "1",
            "inAppMessage" to inAppMessageState.value,
            "errorCode" to errorCodeState.value
        )
    )
}
