package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.common.HostAppEventBridge
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

private class KeepSpotButtonGroup(
    private val controller: SetupController,
    private val surface: Surface,
    private val enabled: Boolean
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // weight is only available inside RowScope, so the modifier is built there; weight 1f
        // shares the row equally with other weighted siblings.
        val sharedModifier = with(p1) { Modifier.weight(1f) }
        val navTitle = HostAppEventBridge.navTitle.value
        // Joins the fixed label and the current host nav title with a pipe, for example "Keep this
        // spot|Setup".
        val accessibilityText = "Keep this spot|$navTitle"
        VDSButton(
            onClick = SignalStrengthAction(controller, enabled),
            modifier = sharedModifier,
            surface = surface,
            contentDescription = "Keep this spot",
            accessibilityText = accessibilityText
        )
    }
}
