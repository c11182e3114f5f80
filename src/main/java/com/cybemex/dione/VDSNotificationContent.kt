/*
 * Shows a full-width success notification inside an animated visibility block. The title and
 * subtitle come from mutable text states, the close button is tied to a boolean state, and
 * analytics data describes the shown message.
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
import kotlin.collections.hashMapOf

class VDSNotificationContent(
    private val surface: Surface,
    private val inAppMessageState: MutableState<String>,
    private val errorCodeState: State<String>,
    private val onDismissState: MutableState<Boolean>,
    private val actionState: MutableState<String>
) {
  @Composable
  operator fun invoke(scope: AnimatedVisibilityScope) {
    VDSNotification(
        onCloseButtonClick = remember { DismissLambda(onDismissState) },
        title = { NotificationTextContent5(inAppMessageState).Content() },
        analyticsData =
            hashMapOf(
                "shownInAppMsg" to "1",
                "inAppMessage" to inAppMessageState.value,
                "errorCode" to errorCodeState.value),
        modifier = Modifier.fillMaxWidth(1f),
        surface = surface,
        type = NotificationType.Success,
        subtitle = { NotificationTextLambda(actionState)(this, currentComposer, 0) })
  }
}
