/*
 * Shows a clickable icon on a transparent background, tinting the icon with the onSurfaceColor of
 * the given Surface and taking disabled colors from the Material theme.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.utils.Surface

@Composable
fun VDSButtonIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    surface: Surface = Surface.Light,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    icon: Painter
) {
    // The enabled tint follows the surface parameter, so the same icon reads correctly on light or
    // dark surfaces.
    val contentColor = surface.onSurfaceColor

    // The disabled colors use the theme's onSurface at 0.38 and 0.12 alpha, not the surface
    // parameter.
    val iconButtonColors = IconButtonColors(
        containerColor = Color.Transparent,
        contentColor = contentColor,
        disabledContentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        disabledContainerColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
    )

    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = iconButtonColors,
        interactionSource = interactionSource,
    ) {

        // The icon is fixed at 18dp whatever the button's size, and with a null contentDescription
        // it gets no accessibility label.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
