/*
 * Draws a tappable text link inside a text button, with a caret icon on one side of the caller's
 * content. The size and surface parameters pick the icon size, text style and colors. Direction
 * decides which side the caret goes on.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.HorizontalPosition
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface

@Composable
fun VDSTextLinkCaret(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    direction: HorizontalPosition = HorizontalPosition.Right,
    size: Size = Size.Large,
    surface: Surface = Surface.Light,
    content: @Composable RowScope.() -> Unit
) {
    // Built once as a lambda so the same icon can be placed before or after the content. It is
    // 14dp for Large and 12dp for every other size. Its tint comes from the surface and is set
    // explicitly, so it does not follow the button's enabled or disabled content color.
    val caretIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = direction.icon),
            contentDescription = null,
            modifier = Modifier
                .size(if (size == Size.Large) 14.dp else 12.dp),
            tint = surface.onSurfaceColor
        )
    }
    // Color Variants
    val contentColor = if (surface == Surface.Light) VDSTheme.colors.elements.primaryOnLight else VDSTheme.colors.elements.primaryOnDark
    // This is the on-dark disabled color, used for both surfaces.
    val disabledContentColor = VDSTheme.colors.interactive.disabledOnDark

    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(
            containerColor = Color.Unspecified,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
        )
    ) {
        // Large uses the large bold body style, and every other size falls back to the medium bold
        // style.
        ProvideTextStyle(
            value = if (size == Size.Large) { VDSTheme.typography.bodyLargeBold } else {
                VDSTheme.typography.bodyMediumBold
            }
        ) {
            // Spacing of x2 separates the caret from the content.
            Row(
                horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only Left puts the caret first.
                if (direction == HorizontalPosition.Left) {
                    caretIcon()
                }
                content()
                // Every other direction puts the caret after the content, so exactly one caret is
                // drawn.
                if (direction != HorizontalPosition.Left) {
                    caretIcon()
                }
            }
        }
    }
}
