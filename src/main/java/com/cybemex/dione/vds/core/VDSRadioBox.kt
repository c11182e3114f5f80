/*
 * Renders a clickable, bordered tile whose colors come from the given Surface and whose text comes
 * from three optional strings. Colors are resolved first: the secondary element color, then the
 * card colors, then the border color. They are passed into a Material3 Card that lays out a title
 * row above an optional subtitle. The caller keeps the selected and enabled flags and calls the
 * function again with new values to change them.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.designTokens.Gray20 as gray20
import com.cybemex.dione.vds.designTokens.Gray85 as gray85
import com.cybemex.dione.vds.utils.Surface

/**
 * VDSRadioBox — VDS-themed Card for radio-group tiles.
 *
 * The caller supplies the onClick and owns the selection state; VDSRadioBox is
 * purely a presentation surface. Selection is reflected in the border width
 * (0.5dp idle → 2dp selected); a disabled box uses the secondary border color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VDSRadioBox(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    innerPaddingValues: PaddingValues = PaddingValues(
        start = VDSTheme.space.x2,
        top = VDSTheme.space.x3,
        end = VDSTheme.space.x2,
        bottom = VDSTheme.space.x3
    ),
    subtitle: String = "",
    subtitleRight: String = "",   // right-aligned secondary label
    surface: Surface = Surface.Light,
    title: String = "",
    enabled: Boolean = true,
    selected: Boolean = false
) {
    // Any surface other than Surface.Light takes the dark-surface secondary color; this one value
    // feeds both the disabled content color and the disabled border color.
    val onSurfaceSecondary = if (surface == Surface.Light) {
        VDSTheme.colors.elements.secondaryOnLight
    } else {
        VDSTheme.colors.elements.secondaryOnDark
    }

    // The container is transparent while enabled, so only the border outlines the tile; when
    // disabled, the fill becomes gray85 on a light surface and gray20 on any other.
    val cardColors = CardDefaults.cardColors(
        containerColor = Color.Transparent,
        contentColor = surface.onSurfaceColor,
        disabledContainerColor = if (surface == Surface.Light) gray85 else gray20,
        disabledContentColor = onSurfaceSecondary
    )

    // Only enabled decides the border color here; selected decides only the width below, so a
    // disabled box can still show the thick selected border.
    val borderColor = if (enabled) surface.onSurfaceColor else onSurfaceSecondary

    Card(
        onClick = onClick,
        shape = MediumTileContainerShape,
        modifier = modifier,
        enabled = enabled,
        colors = cardColors,
        border = BorderStroke(
            width = if (selected) 2.dp else 0.5.dp,
            brush = SolidColor(borderColor)
        )
    ) {
        Column(
            modifier = Modifier.padding(innerPaddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title's weight(1f) takes the row's leftover width, which pushes subtitleRight to
            // the row's end; with a blank title, subtitleRight is the only child and sits at the
            // start.
            Row(
                horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // isNotBlank also skips whitespace-only strings; with all three strings blank, as
                // by default, the card shows only its padding.
                if (title.isNotBlank()) {
                    Text(
                        text = title,
                        style = VDSTheme.typography.titleSmallBold,
                        modifier = Modifier.weight(1f)
                    )
                }
                if (subtitleRight.isNotBlank()) {
                    Text(
                        text = subtitleRight,
                        style = VDSTheme.typography.titleSmallRegular
                    )
                }
            }
            // The subtitle sits below the row, in the same style as subtitleRight.
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    style = VDSTheme.typography.titleSmallRegular
                )
            }
        }
    }
}
