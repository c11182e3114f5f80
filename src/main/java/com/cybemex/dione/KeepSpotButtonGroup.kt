/*
 * Fills a row slot with a single "Keep this spot" button whose click runs SignalStrengthAction
 * with the held controller and enabled flag.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.common.HostAppEventBridge
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

class KeepSpotButtonGroup(
    private val controller: SetupController,
    private val surface: Surface,
    private val enabled: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            // weight is only reachable through RowScope, so p1 provides it, and weight 1 gives the
            // button all of the row's free width.
            val sharedModifier = with(p1) { Modifier.weight(1f) }
            val navTitle = HostAppEventBridge.navTitle.value
            // This is read on each composition, so with the title Setup the analytics label
            // becomes "Keep this spot|Setup".
            val accessibilityText = "Keep this spot|$navTitle"
            VDSButton(
                onClick = SignalStrengthAction(controller, enabled),
                modifier = sharedModifier,
                surface = surface,
                label = "Keep this spot",
                analyticsLabel = accessibilityText
            )
        }
    }
}
