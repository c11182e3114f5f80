@file:Suppress("DEPRECATION_ERROR")

package com.cybemex.dione.vds.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.cybemex.dione.vds.designTokens.OnDarkRippleTheme
import com.cybemex.dione.vds.designTokens.OnLightRippleTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.VDSEvents

/**
 * Overload without click handling, so no ripple is drawn here; the ripple theme only reaches
 * descendants.
 */
@Composable
public fun VDSSurface(
    surface: Surface,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = surface.getOnSurfaceColor(),
    shape: Shape = RectangleShape,
    border: BorderStroke? = null,
    rippleTheme: RippleTheme? = null,
    content: @Composable () -> Unit
) {
    // Without an explicit ripple theme, the one matching the surface is used
    val ripple = rippleTheme ?: if (surface == Surface.Light) {
        OnLightRippleTheme
    } else {
        // Every surface value other than Light gets the dark ripple.
        OnDarkRippleTheme
    }

    // The content color goes to Surface and is provided again with the ripple theme, so nested
    // content inherits both unless it overrides them.
    androidx.compose.material3.Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        border = border,
        content = {
            CompositionLocalProvider(
                *arrayOf(
                        LocalContentColor.provides(
                            value = contentColor
                        ),
                        LocalRippleTheme.provides(
                            value = ripple
                        )
                    ),
                content = {
                    content()
                }
            )
        }
    )
}

/**
 * VDSSurfacewill be the base surface composable that helps us place surface on screen with the given appearance.
 * The theme surface option is applied to the ripple color for this surface if no input ripple theme is provided.
 * The content composable will inherit ripple theme applied on this component and will also provide content color based on the parent surface color.
 * A user can override the ripple theme/the content color explicitly if they choose to do so.
 *
 * @param onClick The onClick action for the component.
 * @param surface The theme surface that determines the overall color for the surface.
 * @param modifier is the [Modifier] to be applied to the layout.
 * @param containerColor is the background color that will be applied to the surface
 * @param contentColor is the color applied to content within this surface.
 * @param enabled the enabled state of this element
 * @param shape is the shape of the surface
 * @param border is the border to be applied to the layout.
 * @param rippleTheme is the ripple theme used for the interactions with this surface.
 * @param analyticsLabel tracks the analytics labelled click to trigger events corresponding to it
 * @param analyticsAction runs before [onClick] on each click; by default it reports a tap for [analyticsLabel].
 * @param content a composable function for providing the content within this container.
 */
@Composable
public fun VDSSurface(
    onClick: () -> Unit,
    surface: Surface,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = surface.getOnSurfaceColor(),
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    border: BorderStroke? = null,
    rippleTheme: RippleTheme? = null,
    analyticsLabel: String? = null,
    analyticsAction: (() -> Unit)? = analyticsLabel?.let {
        // Remembered per label, so the default action keeps the same identity across
        // recompositions and the click lambda below is not rebuilt each time. With no label it
        // stays null and no tap is reported.
        remember(analyticsLabel) { { VDSEvents.onTap(analyticsLabel) } }
    },
    content: @Composable () -> Unit
) {
    // Without an explicit ripple theme, the one matching the surface is used
    val ripple = rippleTheme ?: if (surface == Surface.Light) {
        OnLightRippleTheme
    } else {
        OnDarkRippleTheme
    }

    // Keyed on both inputs so a new onClick or analytics action is picked up; keying on fewer
    // would keep invoking a stale lambda.
    val onClickWithEvent =
        remember(analyticsAction, onClick) {
            {
                // Analytics runs first, so the tap is reported before onClick runs; a null action
                // is skipped.
                analyticsAction?.invoke()
                onClick()
            }
        }

    // When enabled is false, the Material 3 clickable Surface does not call onClickWithEvent, so
    // no analytics fire either.
    androidx.compose.material3.Surface(
        onClick = onClickWithEvent,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        border = border,
        content = {
            CompositionLocalProvider(
                *arrayOf(
                        LocalContentColor.provides(
                            value = contentColor
                        ),
                        LocalRippleTheme.provides(
                            value = ripple
                        )
                    ),
                content = { content() }
            )
        }
    )
}
