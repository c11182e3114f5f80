/*
 * Draws a 1dp divider inset by x4 on each side, then a full-width tappable list row, both on the
 * same surface; the row's line token, icon and supporting text come from ListItemContents and taps
 * go to the stored callback.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSLine
import com.cybemex.dione.vds.core.VDSListItem
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.ActionElement
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

internal class LineListItemContent(
    private val surface: Surface,
    private val onClick: ClickCallback2
) {
    @Composable
    operator fun invoke() {
        // Emitted before the row, so in a vertical parent the line sits directly above it.
        VDSLine(
            modifier = Modifier.padding(horizontal = VDSTheme.space.x4).fillMaxWidth(1f).height(1.dp),
            surface = surface,
        )
        // Padding runs start, top, end, bottom: x4 at the sides and x6 above and below, the same
        // as ActionListItem.
        VDSListItem(
            modifier = Modifier.fillMaxWidth(1f),
            callback = onClick,
            surface = surface,
            lineToken = ListItemContents.lineListItemLineToken,
            padding = PaddingValues(
                VDSTheme.space.x4,
                VDSTheme.space.x6,
                VDSTheme.space.x4,
                VDSTheme.space.x6
            ),
            action = ActionElement.ActionIcon(ListItemContents.lineListItemIcon),
            supportingText = ListItemContents.lineListItemSupportingText
        )
    }
}
