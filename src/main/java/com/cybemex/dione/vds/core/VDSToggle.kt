/*
 * Draws an on/off switch row with optional caller content on the left or right, and shows a
 * shimmering pill in the switch's place while loading. The switch is controlled: it shows `value`
 * and reports taps through `onValueChange` without keeping state of its own. `surface` picks
 * between two palette shades for the track and border, and the thumb stays white in both states.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.HorizontalPosition
import com.cybemex.dione.vds.utils.Surface

/**
 * The loading placeholder and the switch both use this size, so the row keeps the same layout when
 * loading ends.
 */
const val VDSToggleHeight = 32
const val VDSToggleWidth = 52

@Composable
fun VDSToggle(
    value: Boolean,
    onValueChange: ((Boolean) -> Unit),
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: (@Composable RowScope.() -> Unit)? = null,
    surface: Surface = Surface.Light,
    textPosition: HorizontalPosition = HorizontalPosition.Left,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    val vdsTheme = VDSTheme
    val colors = vdsTheme.colors
    // Any surface other than Surface.Light takes the second shade in each color choice below.
    val isLightSurface = surface == Surface.Light

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(vdsTheme.space.x2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content is drawn at most once, on the side named by textPosition. If textPosition is
        // neither Left nor Right, it is not drawn.
        if (content != null && textPosition == HorizontalPosition.Left) {
            content()
        }
        if (isLoading) {
            // Placeholder of the toggle's size while loading
            Spacer(
                modifier = Modifier.height(VDSToggleHeight.dp)
                    .width(VDSToggleWidth.dp)
                    .clip(CircleShape)
                    .shimmerEffect()
            )
        } else {
            // The callback is passed straight through. A tap only moves the switch once the caller
            // updates `value`. Border and track share one color in each state, so no separate
            // outline shows.
            Switch(
                checked = value,
                onCheckedChange = onValueChange,
                modifier = Modifier.height(VDSToggleHeight.dp)
                    .width(VDSToggleWidth.dp),
                thumbContent = null,
                enabled = enabled,
                interactionSource = interactionSource,
                colors = SwitchDefaults.colors(
                    checkedBorderColor = if (isLightSurface) colors.palette.green26 else colors.palette.green36,
                    checkedThumbColor = colors.palette.white,
                    checkedTrackColor = if (isLightSurface) colors.palette.green26 else colors.palette.green36,
                    uncheckedBorderColor = if (isLightSurface) colors.palette.gray20 else colors.palette.gray44,
                    uncheckedThumbColor = colors.palette.white,
                    uncheckedTrackColor = if (isLightSurface) colors.palette.gray20 else colors.palette.gray44
                )
            )
        }
        if (content != null && textPosition == HorizontalPosition.Right) {
            content()
        }
    }
}
