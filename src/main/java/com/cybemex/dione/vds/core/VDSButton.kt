/*
 * Draws a themed Material 3 button whose colors, ripple, outline, padding, height and text style
 * are all chosen from the size, surface and use arguments. VDSButton first works out the container
 * color and, from it, the ripple theme. It then wraps onClick with an optional analytics call and
 * picks padding. The ripple is supplied through LocalRippleTheme around the Button, and the
 * file-level suppression covers that API. Modifier.addHeight adds a fixed height for small buttons
 * only.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.cybemex.dione.vds.core

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.OnDarkRippleTheme
import com.cybemex.dione.vds.designTokens.OnLightRippleTheme
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import com.cybemex.dione.vds.utils.VDSEvents
import java.util.HashMap

@Composable
public fun VDSButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: Size = Size.Large,
    surface: Surface = Surface.Light,
    use: Use = Use.Primary,
    label: String? = null,
    analyticsLabel: String? = label,
    analyticsAddData: HashMap<String, String>? = null,
    analyticsAction: (() -> Unit)? = if (analyticsLabel != null) {
        { VDSEvents.onTap(analyticsLabel, analyticsAddData) }
    } else {
        // No tap event is sent unless analyticsLabel (which defaults to label) or an explicit
        // analyticsAction is given.
        null
    },
    contentPadding: PaddingValues? = null,
    content: @Composable RowScope.() -> Unit = {
        Text(label ?: "")
    }
) {
    // Only Primary buttons get a fill: a dark fill on a light surface and a light fill on a dark
    // surface.
    val containerColor = when {
        surface == Surface.Light && use == Use.Primary -> {
            VDSTheme.colors.background.primaryDark
        }

        surface == Surface.Dark && use == Use.Primary -> {
            VDSTheme.colors.background.primaryLight
        }

        else -> {
            Color.Unspecified
        }
    }
    // The ripple contrasts with what lies under the press. A Light/Primary button has a
    // primaryDark fill and so gets OnDarkRippleTheme. Unfilled buttons take their ripple from the
    // surface.
    val rippleTheme = when {
        containerColor == VDSTheme.colors.background.primaryDark -> {
            OnDarkRippleTheme
        }

        containerColor == VDSTheme.colors.background.primaryLight -> {
            OnLightRippleTheme
        }

        containerColor == Color.Unspecified && surface == Surface.Light -> {
            OnLightRippleTheme
        }

        containerColor == Color.Unspecified && surface == Surface.Dark -> {
            OnDarkRippleTheme
        }

        else -> {
            OnLightRippleTheme
        }
    }
    // The analytics action runs before onClick. Keying remember on both lambdas rebuilds the
    // callback when either one changes, so a stale handler is never invoked.
    val actionCallback: () -> Unit = remember(analyticsAction, onClick) {
        {
            analyticsAction?.invoke()
            onClick()
        }
    }

    // A null label counts as length 0, so a button with only custom content gets the wide padding.
    val labelLength: Int = label?.length ?: 0

    // A caller's contentPadding replaces all of these values. For Large, a 16-character label
    // gives 4.dp at each side, while a 12-character label still gets 29.dp.
    val padding = contentPadding ?: when (size) {
        Size.Large -> {
            PaddingValues(
                start = if (labelLength > 12) 4.dp else 29.dp,
                top = 15.dp,
                end = if (labelLength > 12) 4.dp else 29.dp,
                bottom = 15.dp
            )

        }

        else -> {
            PaddingValues(
                start = 15.dp,
                top = 1.dp,
                end = 15.dp,
                bottom = 1.dp
            )
        }
    }

    // Button reads LocalRippleTheme from this scope, so the ripple has to be provided around it
    // rather than inside it.
    CompositionLocalProvider(LocalRippleTheme provides rippleTheme) {
        val colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = when {
                surface == Surface.Light && use == Use.Primary -> VDSTheme.colors.elements.primaryOnDark
                surface == Surface.Dark && use == Use.Primary -> VDSTheme.colors.elements.primaryOnLight
                surface == Surface.Light && use == Use.Secondary -> VDSTheme.colors.elements.primaryOnLight
                surface == Surface.Dark && use == Use.Secondary -> VDSTheme.colors.elements.primaryOnDark
                else -> VDSTheme.colors.background.primaryDark
            },
            disabledContainerColor = when {
                // Only Primary buttons get a disabled fill; Secondary buttons stay Unspecified
                // here.
                surface == Surface.Light && use == Use.Primary -> VDSTheme.colors.interactive.disabledOnLight
                surface == Surface.Dark && use == Use.Primary -> VDSTheme.colors.interactive.disabledOnDark
                else -> Color.Unspecified
            },
            disabledContentColor = when {
                surface == Surface.Light && use == Use.Primary -> VDSTheme.colors.elements.primaryOnDark
                surface == Surface.Dark && use == Use.Primary -> VDSTheme.colors.elements.primaryOnLight
                // Disabled Secondary text uses the same disabled color as its border, so the label
                // and the outline fade together.
                surface == Surface.Light && use == Use.Secondary -> VDSTheme.colors.interactive.disabledOnLight
                surface == Surface.Dark && use == Use.Secondary -> VDSTheme.colors.interactive.disabledOnDark
                else -> VDSTheme.colors.background.primaryDark
            }
        )
        val shape = if (use == Use.Primary) ButtonDefaults.shape else ButtonDefaults.outlinedShape
        // Secondary buttons are outlined; the border follows the enabled state and surface
        val buttonModifier = if (use == Use.Primary) {
            // Primary buttons have no border, so only the height adjustment is applied.
            modifier.addHeight(size)
        } else {
            val borderColor = when {
                // An enabled outline uses the surface's own contrast color. A disabled outline
                // switches to the disabled color for that surface.
                enabled -> surface.onSurfaceColor
                surface == Surface.Light -> VDSTheme.colors.interactive.disabledOnLight
                else -> VDSTheme.colors.interactive.disabledOnDark
            }
            modifier
                .border(1.dp, borderColor, ButtonDefaults.outlinedShape)
                .addHeight(size)
        }
        Button(
            onClick = actionCallback,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            contentPadding = padding
        ) {
            // Large buttons use bold large body text and every other size uses bold medium body
            // text, so content that sets no style of its own follows the size.
            ProvideTextStyle(if (size == Size.Large) VDSTheme.typography.bodyLargeBold else VDSTheme.typography.bodyMediumBold) {
                content(this)
            }
        }
    }
}

/**
 * Only Size.Small pins the height to ButtonDefaults.MinHeight. Every other size returns the
 * receiver unchanged and leaves its height to the padding and content.
 */
fun Modifier.addHeight(size: Size): Modifier {
    return when (size) {
        Size.Small -> {
            this.height(ButtonDefaults.MinHeight)
        }

        else -> {
            this
        }
    }
}
