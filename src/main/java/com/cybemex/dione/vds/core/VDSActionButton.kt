/*
 * Draws a circular icon button whose fill and icon tint depend on its kind, with an optional badge
 * that fades in at its top-right corner. The button and badge share one Box, so the badge overlays
 * the button instead of taking layout space. A Small size gives a 48dp button, 22dp icon and 15dp
 * badge, and any other size gives 60, 30 and 20dp.
 */
package com.cybemex.dione.vds.core

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.designTokens.VividRed as vividRed
import com.cybemex.dione.vds.utils.ButtonIconKind
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface

/**
 * The caller's modifier applies to the outer Box, so it places the button and badge together; a
 * fresh interactionSource is remembered unless one is passed in.
 */
@Composable
fun VDSActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    kind: ButtonIconKind = ButtonIconKind.Ghost,
    selectable: Boolean = false,
    selected: Boolean = false,
    selectedIcon: Painter? = null,
    size: Size = Size.Large,
    surface: Surface = Surface.Light,
    showBadgeIndicator: Boolean = false,
    badgeValue: String? = null,
    badgeColor: Color = vividRed,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    icon: Painter
) {
    // The selected painter appears only when selectedIcon is non-null and selectable and selected
    // are both true; selected=true with selectable=false still shows icon.
    val localIcon =
        if (selectedIcon != null && selectable && selected) {
            selectedIcon
        } else { icon }

    Box(
        modifier = modifier
    ) {
        // Only Ghost follows the surface parameter, while both contrast kinds use fixed theme
        // backgrounds.
        val surfaceColor = when(kind) {
            ButtonIconKind.Ghost -> surface.surfaceColor
            ButtonIconKind.LowContrast -> VDSTheme.colors.background.secondaryLight
            ButtonIconKind.HighContrast -> VDSTheme.colors.background.secondaryDark
        }

        // Written out in full because the imported name Surface refers to the VDS utility type.
        androidx.compose.material3.Surface(
            onClick = onClick,
            modifier = Modifier
                .size(if (size == Size.Small) 48.dp else 60.dp)
                .clip(CircleShape),
            color = surfaceColor,
            interactionSource = interactionSource,
        ) {

            // Each tint matches the background chosen above, so Ghost uses the surface's
            // onSurfaceColor.
            val iconColor = when(kind) {
                ButtonIconKind.Ghost -> surface.onSurfaceColor
                ButtonIconKind.LowContrast -> VDSTheme.colors.elements.primaryOnLight
                ButtonIconKind.HighContrast -> VDSTheme.colors.elements.primaryOnDark
            }

            Icon(
                modifier = Modifier.size(if (size == Size.Small) 22.dp else 30.dp),
                painter = localIcon,
                contentDescription = null,
                tint = iconColor
            )
        }

        // Aligned to the outer Box's top-end, so the badge overlaps the button's corner.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopEnd),
            visible = showBadgeIndicator,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The circle clip comes before the background, so the square fill is cut into a round
            // badge.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(badgeColor, shape = RectangleShape)
                    .size(if (size == Size.Small) 15.dp else 20.dp),
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = when {
                        // A null badgeValue shows a dot, so showBadgeIndicator alone gives a plain
                        // indicator.
                        badgeValue != null -> badgeValue
                        else -> "•"
                    },
                    color = Color.White,
                    style = VDSTheme.typography.bodyMicroBold
                )
            }
        }
    }
}

/**
 * Two Preview annotations render the same call in light and night modes.
 */
@Preview(showBackground = true)
@Composable
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
fun VDSActionButtonPreview() {
    VDSActionButton(
        kind = ButtonIconKind.LowContrast,
        onClick = { },
        icon = painterResource(R.drawable.checkmark),
        size = Size.Large,
        showBadgeIndicator = true,
        badgeValue = "89",
    )
}
