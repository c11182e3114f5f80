/*
 * Draws a secondary "Move Gateway" button that fills its row weight, with
 * ConditionalNavigateLambda over onMove and enabled as its click handler. invoke only casts the
 * three lambda arguments and hands them to showMoveGatewayButton, which folds the row scope into
 * the change mask and skips when nothing changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.common.HostAppEventBridge
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import kotlin.jvm.internal.Lambda

class MoveGatewayButtonContent2(
    @JvmField val onMove: SpeedTestViewModel,
    @JvmField val surface: Surface,
    @JvmField val enabled: Boolean,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    fun showMoveGatewayButton(rowScope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // When the caller left bits 0xe unset, the composer is asked about rowScope: 4 if it
        // changed, 2 if not.
        val flags = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerImpl).changed(rowScope)) 4 else 2)
        } else {
            changed
        }
        // Only a masked value of 18 can skip, and only while the composer is skipping; flags=18
        // returns early without drawing.
        if ((flags and 0x5b) == 18) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // The row scope and weight 1.0f go to o1_2.a with the base Modifier.
        val modifier = androidx.compose.foundation.layout.o1_2.a(rowScope, androidx.compose.ui.Modifier, 1.0f)
        // The nav title is read on every composition; a title "Home" gives "Move Gateway|Home" (null
        // while none was set).
        val dataBdAnalyticsKey = "Move Gateway|" + HostAppEventBridge.navTitle.value
        // The analytics label is rebuilt on each composition, so it follows the current nav title.
        composer.runComposable { VDSButton(onClick = ConditionalNavigateLambda(onMove, enabled), modifier = modifier, surface = surface, use = Use.Secondary, label = "Move Gateway", analyticsLabel = dataBdAnalyticsKey) }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        showMoveGatewayButton(p1 as androidx.compose.foundation.layout.RowScope, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
        return Unit
    }
}
