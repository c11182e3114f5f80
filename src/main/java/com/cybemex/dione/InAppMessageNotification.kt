/*
 * Renders a full-width success notification. Its title is the current in-app message, its close
 * button is wired to the dismiss state, and its subtitle is drawn by NotificationTextLambda over
 * the action state.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope as h0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSNotification
import com.cybemex.dione.vds.utils.NotificationType
import com.cybemex.dione.vds.utils.Surface

class InAppMessageNotification(
    private val surface: Surface,
    private val inAppMessage: MutableState<String>,
    private val errorCode: State<String>,
    private val onDismiss: MutableState<Boolean>,
    private val onAction: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: h0_2) {
        // Both values are read during composition, so a change to either state recomposes this
        // call and rebuilds the map. The shownInAppMsg entry is always the string "1".
        val notificationAttributes = hashMapOf(
            "shownInAppMsg" to "1",
            "inAppMessage" to inAppMessage.value,
            "errorCode" to errorCode.value
        )

        // The subtitle builds a new NotificationTextLambda each time it composes and calls it
        // directly, passing the current composer and changed flags of 0.
        VDSNotification(
            modifier = Modifier.fillMaxWidth(),
            onCloseButtonClick = remember {
                // remember with no keys creates this DismissLambda once for this call site and
                // reuses it across recompositions.
                DismissLambda(onDismiss)
            },
            type = NotificationType.Success,
            title = {
                Text(text = inAppMessage.value)
            },
            surface = surface,
            analyticsData = notificationAttributes,
            subtitle = { NotificationTextLambda(onAction)(this, currentComposer, 0) }
        )

    }
}
