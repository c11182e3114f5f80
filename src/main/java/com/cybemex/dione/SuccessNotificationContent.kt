package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope as h0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSNotification
import com.cybemex.dione.vds.utils.NotificationType
import com.cybemex.dione.vds.utils.Surface

/**
 * Animated visibility content that shows a success notification with text from
 * notificationContent.
 */
public class SuccessNotificationContent(
    @JvmField val surface: Surface,
    @JvmField val notificationContent: androidx.compose.runtime.State<String?>
) : Function3<h0_2, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: h0_2,
        composer: Composer,
        changed: Int
    ) {
        val positive = NotificationType.Success;
        val modifier = Modifier.Companion.fillMaxWidth(1f);
        // Only the action, text lambda, modifier, surface, type and the true flag are set; the
        // other optional arguments keep their defaults. The incoming changed value is not forwarded.
        composer.runComposable {
            VDSNotification(
                onCloseButtonClick = NoOpAction.INSTANCE,
                title = { PairingCodeCopiedLambda(notificationContent)(this) },
                modifier = modifier,
                surface = surface,
                type = positive,
                hideCloseButton = true
            )
        }
    }
}
