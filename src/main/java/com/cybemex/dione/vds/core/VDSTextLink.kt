/*
 * Draws an underlined text button styled from the VDS theme and can record an analytics tap before
 * running the caller's click handler. analyticsAction defaults from analyticsLabel, which defaults
 * from label, so a labelled link reports taps unless the caller passes null. surface picks the
 * enabled text colour, and size picks the text style the content inherits.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.VDSEvents
import java.util.HashMap

/**
 * Default chain example: label "Pay" gives analyticsLabel "Pay", so a tap calls
 * VDSEvents.onTap("Pay", analyticsAddData) and then onClick. With no label and no analyticsLabel,
 * only onClick runs, and the default content shows an empty Text.
 */
@Composable
fun VDSTextLink(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Size = Size.Large,
    surface: Surface = Surface.Light,
    enabled: Boolean = true,
    label: String? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    analyticsLabel: String? = label,
    analyticsAddData: HashMap<String, String>? = null,
    analyticsAction: (() -> Unit)? = analyticsLabel?.let { { VDSEvents.onTap(it, analyticsAddData) } },
    content: @Composable RowScope.() -> Unit = { Text(text = label ?: "") }
) {
    // Fires the analytics action (if any) before the caller's click handler
    val onClickAction = remember(analyticsAction, onClick) {
        {
            analyticsAction?.invoke()
            onClick()
        }
    }

    // Only Surface.Light gets the on-light colour, and every other surface value gets the on-dark
    // colour.
    val ColorPrimary =
        if (surface === Surface.Light) VDSTheme.colors.elements.primaryOnLight else VDSTheme.colors.elements.primaryOnDark

    // The background stays transparent in both states, and the disabled text colour is the
    // on-light one whatever surface is set.
    TextButton(
        onClick = onClickAction,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            containerColor = Color.Transparent,
            contentColor = ColorPrimary,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = VDSTheme.colors.interactive.disabledOnLight
        ),
        contentPadding = contentPadding
    ) {
        // The content inherits this style unless a Text inside it overrides the style.
        ProvideTextStyle(
            value = if (size === Size.Large) {
                // Size.Large copies the bodyLargeRegular fields one by one and adds an underline.
                TextStyle(
                    fontFamily = VDSTheme.typography.bodyLargeRegular.fontFamily,
                    fontSize = VDSTheme.typography.bodyLargeRegular.fontSize,
                    fontWeight = VDSTheme.typography.bodyLargeRegular.fontWeight,
                    letterSpacing = VDSTheme.typography.bodyLargeRegular.letterSpacing,
                    lineHeight = VDSTheme.typography.bodyLargeRegular.lineHeight,
                    textDecoration = TextDecoration.Underline
                )
            } else {
                // Any size other than Large falls through to bodyMediumRegular, also underlined.
                TextStyle(
                    fontFamily = VDSTheme.typography.bodyMediumRegular.fontFamily,
                    fontSize = VDSTheme.typography.bodyMediumRegular.fontSize,
                    fontWeight = VDSTheme.typography.bodyMediumRegular.fontWeight,
                    letterSpacing = VDSTheme.typography.bodyMediumRegular.letterSpacing,
                    lineHeight = VDSTheme.typography.bodyMediumRegular.lineHeight,
                    textDecoration = TextDecoration.Underline
                )
            },
            content = { content() }
        )
    }
}
