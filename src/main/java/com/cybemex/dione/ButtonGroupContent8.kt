/*
 * Renders a full-width button group padded horizontally by the theme's x4 spacing. The primary
 * slot runs ButtonGroupContent7 and the secondary slot runs ButtonGroupScopeContent. Both are
 * built from the same surface and SetupViewModel on every composition and invoked with the slot's
 * RowScope as receiver.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class ButtonGroupContent8(private val surface: Surface, private val actions: SetupViewModel) {
    @Composable
    operator fun invoke() {
        VDSButtonGroup(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VDSTheme.space.x4),
            primaryButton = {
                (ButtonGroupContent7(surface, actions) as @Composable RowScope.() -> Unit)()
            },
            secondaryButton = {
                (ButtonGroupScopeContent(surface, actions) as @Composable RowScope.() -> Unit)()
            }
        )
    }
}
