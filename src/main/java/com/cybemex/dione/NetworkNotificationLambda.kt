/*
 * Produces animated-visibility content that shows an info notification while the network is being
 * updated, tagging it with analytics data that carries the current error code.
 */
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
import androidx.compose.runtime.currentComposer

/**
 * errorCode.value is read during composition, so the analytics map follows its latest value; the
 * hide action is remembered, so one instance wraps isNetworkNotificationVisible across
 * recompositions, and the second callback does nothing.
 */
fun networkNotificationContent(
    surface: Surface,
    errorCode: State<String>,
    isNetworkNotificationVisible: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val map = hashMapOf(
        "shownInAppMsg" to "1",
        "inAppMessage" to "Updating your network.",
        "errorCode" to errorCode.value
    )
    val notificationType = NotificationType.Info
    val modifier = Modifier.fillMaxWidth()
    val hideAction = remember { HideSetupAction(isNetworkNotificationVisible) }
    VDSNotification(
        hideAction,
        {},
        analyticsData = map,
        modifier = modifier,
        surface = surface,
        type = notificationType,
        subtitle = { UpdatingNetworkNotificationLambda()(this, currentComposer, 0) }
    )
}
