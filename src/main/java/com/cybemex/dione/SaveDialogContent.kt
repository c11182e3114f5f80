package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.cybemex.dione.vds.core.VDSNotification
import com.cybemex.dione.vds.utils.NotificationType
import com.cybemex.dione.vds.utils.Surface

/**
 * The error message shown when saving the network changes failed: an error notification with the
 * text of [message] and a "Try again" button that runs [retryAction].
 */
class SaveDialogContent(
    private val retryAction: () -> Unit,
    private val surface: Surface,
    private val message: State<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            VDSNotification(
                onCloseButtonClick = {},
                title = { Text(message.value?.toString() ?: "") },
                inAppMessage = message.value?.toString() ?: "",
                surface = surface,
                type = NotificationType.Error,
                hideCloseButton = true,
                buttons = { RetryButtonContent2(retryAction, surface, message)(this) }
            )
        }
    }
}
