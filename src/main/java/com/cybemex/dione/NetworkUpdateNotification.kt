/*
 * Animated-visibility content that shows a full-width info notification about a network update and
 * sends the current error code with its analytics data; closing it sets the dismiss flag to false.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSNotification
import com.cybemex.dione.vds.utils.NotificationType
import com.cybemex.dione.vds.utils.Surface

class NetworkUpdateNotification(
        private val surface: Surface,
        private val errorCodeState: androidx.compose.runtime.State<String>,
        private val onDismiss: androidx.compose.runtime.MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        // Built on every recomposition, so the analytics map always carries the error code's
        // current value, even when it is empty.
        val params = hashMapOf(
            "shownInAppMsg" to "1",
            "inAppMessage" to "Updating your network.",
            "errorCode" to errorCodeState.value
        )
        // remember keeps a single close lambda across recompositions, so the notification gets the
        // same callback object each time.
        val onClose = remember { { onDismiss.value = false } }
        VDSNotification(
            onClose,
            {},
            type = NotificationType.Info,
            surface = surface,
            modifier = Modifier.fillMaxWidth(1f),
            analyticsData = params,
            subtitle = {}
        )
    }
}
