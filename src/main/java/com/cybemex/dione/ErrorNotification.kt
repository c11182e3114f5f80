/*
 * Renders an error notification whose title, subtitle, buttons and analytics data all come from
 * shared Compose state. Closing it goes through ResetDialogStateAction on dismissState. State
 * values are read during composition, so a change to inAppMessage, errorCode, actionState or
 * contentState recomposes the notification with the new values.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSNotification
import com.cybemex.dione.vds.utils.NotificationType
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxWidth

class ErrorNotification(private val surface: Surface, private val inAppMessage: MutableState<String>, private val errorCode: State<String>, private val contentState: MutableState<Any?>, private val dismissState: MutableState<Boolean>, private val actionState: MutableState<String>) {
    @Composable
    operator fun invoke(aVisibilityScope: AnimatedVisibilityScope){
        // The analytics map always marks the message as shown with the string 1, and records the
        // message and error code current at this composition.
        val params = hashMapOf("shownInAppMsg" to "1", "inAppMessage" to inAppMessage.value, "errorCode" to errorCode.value)
        // Remembered without keys, so the dismiss callback is built once while this call stays in
        // composition and keeps the dismissState it first saw.
        val onDismiss = remember { ResetDialogStateAction(dismissState)::invoke }
        // contentState must hold null or a ColumnScope composable lambda, because its value is
        // cast to that type for the buttons slot; anything else fails the cast.
        VDSNotification(
            type = NotificationType.Error,
            surface = surface,
            modifier = Modifier.fillMaxWidth(1.0f),
            analyticsData = params,
            buttons = contentState.value as (@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)?,
            onCloseButtonClick = onDismiss,
            subtitle = { ValueTextContent(actionState)(this) },
            title = { NotificationTextLambda3(inAppMessage)(this) },
        )
    }
}
