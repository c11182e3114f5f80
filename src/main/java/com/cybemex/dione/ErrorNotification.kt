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

class ErrorNotification(private val surface: Surface, private val inAppMessage: MutableState<Any?>, private val errorCode: State<Any?>, private val contentState: MutableState<Any?>, private val dismissState: MutableState<Any?>, private val actionState: MutableState<Any?>) {
    @Composable
    operator fun invoke(aVisibilityScope: AnimatedVisibilityScope){
        val params = hashMapOf("shownInAppMsg" to "1", "inAppMessage" to inAppMessage.value as String?, "errorCode" to errorCode.value as String?)
        val onDismiss = remember { ResetDialogStateAction(dismissState) }
        VDSNotification(
            notificationType = NotificationType.Error,
            surface = surface,
            modifier = androidx.compose.foundation.layout.t1_2.d(Modifier, 1.0f),
            logDataReference = params,
            isError = true,
            content = contentState.value as Function3<Any?, Any?, Any?, Unit>,
            onDismiss = onDismiss,
            onAction = ValueTextContent(actionState),
            onLearnMore = NotificationTextLambda3(inAppMessage),
        )
    }
}
