/*
 * Lays out one list row inside a clickable VDSSurface. A weighted column stacks the optional title
 * and supporting text, and the element picked by the ActionElement variant follows it at the row's
 * end.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.ActionElement
import com.cybemex.dione.vds.utils.Surface

/**
 * A tappable list row: the title line ([lineToken]) over the supporting text, with the action
 * element at the end. The whole row runs [callback] when tapped.
 */
@Composable
fun VDSListItem(
    modifier: Modifier = Modifier,
    callback: () -> Unit,
    surface: Surface = Surface.Light,
    lineToken: (@Composable () -> Unit)? = null,
    padding: PaddingValues = PaddingValues(),
    action: ActionElement = ActionElement.None,
    supportingText: (@Composable () -> Unit)? = null
) {
    // The container color comes from the surface, so a Light row is white and a Dark row is black.
    VDSSurface(
        onClick = callback,
        surface = surface,
        modifier = modifier,
        containerColor = surface.surfaceColor
    ) {
        // The caller's padding is applied inside the surface, so the padded area is tappable too.
        // The theme's x4 gap separates the text column from the action.
        Row(
            modifier = Modifier.padding(padding),
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Row measures unweighted children first, so the action keeps its own size and this
            // column takes whatever width is left.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x1)
            ) {
                // Each text slot is optional, and a null slot adds no child, so the x1 spacing
                // appears only between the slots that are present.
                lineToken?.let { line ->
                    ProvideTextStyle(VDSTheme.typography.bodyLargeBold) { line() }
                }
                supportingText?.let { text ->
                    ProvideTextStyle(VDSTheme.typography.bodyMediumRegular) { text() }
                }
            }
            // Each variant carries its own composable, which is drawn as the row's last child.
            when (action) {
                is ActionElement.TextLink -> action.textLink()
                is ActionElement.Toggle -> action.toggle()
                is ActionElement.Checkbox -> action.checkbox()
                is ActionElement.ActionIcon -> action.actionIcon()
                // With no action, nothing is drawn and the text column fills the row.
                ActionElement.None -> Unit
            }
        }
    }
}
