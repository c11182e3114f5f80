/*
 * Lays out a full-width VDSButtonGroup, padded horizontally by the theme's x4 spacing, with
 * YesButtonGroupItem in the primary slot and NotYetButtonContent in the secondary slot.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Surface, actions and dismissible go to both buttons, though in a different argument order for
 * each; enabled reaches only the primary button.
 */
class ButtonGroupContent3(private val surface: Surface, private val enabled: Boolean, private val actions: SpeedTestViewModel, private val dismissible: Boolean)
{
    @Composable operator fun invoke() = VDSButtonGroup(modifier = Modifier.fillMaxWidth(1F).padding(horizontal = VDSTheme.space.x4), primaryButton = YesButtonGroupItem(surface, enabled, actions, dismissible) as @Composable RowScope.() -> Unit, secondaryButton = { NotYetButtonContent(actions, surface, dismissible) })
}
