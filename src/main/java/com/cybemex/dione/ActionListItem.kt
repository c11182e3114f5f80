/*
 * Renders one full-width tappable list row, taking its line token, trailing icon and supporting
 * text from ListItemContents and passing the stored callback and surface to VDSListItem; callers
 * construct it once, then call it inside composition.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSListItem
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.ActionElement
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxWidth

internal class ActionListItem(
    private val onClick: ActionCallback,
    private val surface: Surface
) {
    @Composable
    operator fun invoke() {
        VDSListItem(
            modifier = Modifier.fillMaxWidth(1f),
            callback = onClick,
            surface = surface,
            lineToken = ListItemContents.actionListItemLineToken,
            padding = PaddingValues(
                VDSTheme.space.x4,
                VDSTheme.space.x6,
                VDSTheme.space.x4,
                VDSTheme.space.x6
            ),
            action = ActionElement.ActionIcon(ListItemContents.actionListItemIcon),
            supportingText = ListItemContents.actionListItemSupportingText
        )
    }
}
