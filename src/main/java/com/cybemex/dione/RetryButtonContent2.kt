@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import kotlin.jvm.internal.Lambda

class RetryButtonContent2(
    retryAction: ErrorDialogContent,
    @JvmField val surface: Surface,
    @JvmField val linkState: androidx.compose.runtime.MutableState,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val retryAction: Function0<*> = retryAction

    /**
     * Only the composer and the flags are used; p1 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val impl = composer as ComposerImpl
            // This group must be closed by w(false) below before the button is emitted.
            impl.startReplaceableGroup(1214757021)
            val actionChanged = impl.changed(retryAction)
            // Reuse the remembered click handler unless the action changed
            var onClick = impl.rememberedValue()
            // A new handler is built only when retryAction changed or the slot is still empty on
            // first composition.
            if (actionChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = RetryClickAction(retryAction as ErrorDialogContent)
                impl.updateRememberedValue(onClick)
            }
            impl.endReplaceableGroup()
            // linkState.value must be a String, or the cast for the analytics map throws.
            impl.runComposable {
                VDSButton(
                    onClick = onClick as Function0<*>,
                    size = Size.Small,
                    surface = surface,
                    use = Use.Secondary,
                    label = "Try again",
                    analyticsLabel = "Try again",
                    analyticsAddData = hashMapOf(
                    "vzdl.events.clickedinappmsg" to "1",
                    "vzdl.Link.inAppMessage" to (linkState.value as String)
                )
                )
            }
        }
        return Unit
    }
}
