/*
 * Draws a small pill-shaped label: a VDSSurface filled with the chosen BadgeColors wraps a
 * centered Row, and caller content in that Row picks up a bold small text style. The file also
 * holds a Modifier helper that caps width only when a limit is given.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.unit.Dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.BadgeColors
import com.cybemex.dione.vds.utils.Surface

@Composable
fun VDSBadge(
    modifier: Modifier = Modifier,
    colors: BadgeColors = BadgeColors.Red,
    text: (@Composable RowScope.() -> Unit)? =  null,
    contentPadding: PaddingValues = PaddingValues(
        start = VDSTheme.space.x1,
        top = VDSTheme.space.x1,
        end = VDSTheme.space.x1,
        bottom = VDSTheme.space.x1
    ),
    shape: Shape = MediumTileContainerShape,
) {
    // Background and content color both come from colors, while the surface kind stays Light
    // whatever colors is passed.
    VDSSurface(
        surface = Surface.Light,
        modifier = modifier,
        containerColor = colors.backgroundColor,
        contentColor = colors.fontColor,
        shape = shape
    ) {
        // Any Text placed in the slot inherits bodySmallBold without styling itself.
        ProvideTextStyle(value = VDSTheme.typography.bodySmallBold) {
            // Padding sits inside the surface, so the colored fill covers it; with text null the
            // badge is just padding.
            Row(
                modifier = Modifier.padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = { text?.invoke(this) }
            )
        }
    }
}

/**
 * A null value returns the modifier unchanged; 120.dp lets content be narrower but never wider
 * than 120dp.
 */
fun Modifier.addMaxWidth(value: Dp?): Modifier = if (value != null) {
    this.widthIn(max = value)
} else this
