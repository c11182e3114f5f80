/*
 * Draws a themed radio button in a row beside an optional label and supporting text, with colors
 * chosen by the light or dark surface and the enabled state. Colors are resolved first: one text
 * color for both texts, then four button colors that each fall back to the Material 3 defaults
 * when the theme token is Color.Unspecified. The row splits its width by weight between the button
 * and a column, and the column stacks the label above the text, each under its own provided text
 * style.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * VDSRadioButton
 *
 * @param onClick function to execute when the radio button is selected.
 * @param modifier the [Modifier] to apply to the row holding the button and its texts.
 * @param enabled boolean to enable the button.
 * @param innerTopPadding padding above the column holding the optional label and text.
 * @param interactionSource an optional [MutableInteractionSource] object to change the state of the radio button while it is being interacted with.
 * @param label composable text.
 * @param selected set whether the radio button is checked.
 * @param surface light or dark surface.
 * @param text composable text.
 */

@Composable
fun VDSRadioButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    innerTopPadding: Dp = 15.dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    label: (@Composable ColumnScope.() -> Unit)? = null,
    selected: Boolean = false,
    surface: Surface = Surface.Light,
    text: (@Composable ColumnScope.() -> Unit)? = null
) {
    // Label and text are drawn in the disabled color when the button is disabled
    val textColor: Color = if (!enabled && surface == Surface.Light) {
        // The enabled check comes first in both disabled branches, so an enabled button always
        // reaches the else branch and uses the surface's on-surface color.
        VDSTheme.colors.interactive.disabledOnLight
    } else if (!enabled && surface == Surface.Dark) {
        VDSTheme.colors.interactive.disabledOnDark
    } else {
        surface.onSurfaceColor
    }

    // The same on-surface color becomes the selected dot color below; if it is Color.Unspecified,
    // the button uses Material's default selected color instead.
    val nullableSurface: Color = surface.onSurfaceColor

    val interactiveSecondaryUnspecified: Color =
        if (surface == Surface.Light) VDSTheme.colors.elements.secondaryOnLight else VDSTheme.colors.elements.secondaryOnDark

    val interactiveDisabledUnspecified: Color =
        if (surface == Surface.Light) VDSTheme.colors.interactive.disabledOnLight else VDSTheme.colors.interactive.disabledOnDark

    // This value feeds disabledUnselectedColor, so for a given surface the disabled selected and
    // disabled unselected dots get the same token.
    val interactivePressedUnspecified: Color =
        if (surface == Surface.Light) VDSTheme.colors.interactive.disabledOnLight else VDSTheme.colors.interactive.disabledOnDark

    // Read once so each color slot below can fall back on its own; for example, if only
    // secondaryOnDark were Unspecified on a dark surface, just unselectedColor would come from
    // these defaults.
    val colorDefaults = RadioButtonDefaults.colors()

    // Top alignment keeps the button level with the top of the column, and innerTopPadding then
    // moves the texts down relative to the button.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Weights are normalized by their sum, so 0.15 against the column's 0.8 gives the button
        // 15/95, about 15.8% of the row width, and the column about 84.2%.
        RadioButton(
            colors = RadioButtonColors(
                selectedColor = if (nullableSurface == Color.Unspecified) colorDefaults.selectedColor else nullableSurface,
                unselectedColor = if (interactiveSecondaryUnspecified == Color.Unspecified) colorDefaults.unselectedColor else interactiveSecondaryUnspecified,
                disabledSelectedColor = if (interactiveDisabledUnspecified == Color.Unspecified) colorDefaults.disabledSelectedColor else interactiveDisabledUnspecified,
                disabledUnselectedColor = if (interactivePressedUnspecified == Color.Unspecified) colorDefaults.disabledUnselectedColor else interactivePressedUnspecified,
            ),
            onClick = onClick,
            selected = selected,
            modifier = Modifier.weight(.15f),
            enabled = enabled,
            interactionSource = interactionSource,
        )

        // The caller's modifier goes only to the row; this column always uses its own weight and
        // the innerTopPadding.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(.8f)
                .padding(top = innerTopPadding)
        ) {
            // A null label skips both its style and the spacer, so the text then starts right at
            // the padded top of the column.
            if (label != null) {
                val labelStyle = VDSTheme.typography.titleSmallBold
                // Only six fields of the theme style are copied, and the color is replaced by
                // textColor, so the label dims together with the button when it is disabled.
                ProvideTextStyle(
                    TextStyle(
                        color = textColor,
                        fontSize = labelStyle.fontSize,
                        fontWeight = labelStyle.fontWeight,
                        fontFamily = labelStyle.fontFamily,
                        letterSpacing = labelStyle.letterSpacing,
                        lineHeight = labelStyle.lineHeight
                    )
                ) {
                    label()
                    // The spacer is inside the label block, so the x2 gap appears whenever a label
                    // is shown, even when text is null.
                    Spacer(Modifier.height(VDSTheme.space.x2))
                }
            }
            if (text != null) {
                // Built the same way as the label style but from the regular title style, so the
                // label and the text share a color and differ only through these theme tokens.
                val textStyle = VDSTheme.typography.titleSmallRegular
                ProvideTextStyle(
                    TextStyle(
                        color = textColor,
                        fontSize = textStyle.fontSize,
                        fontWeight = textStyle.fontWeight,
                        fontFamily = textStyle.fontFamily,
                        letterSpacing = textStyle.letterSpacing,
                        lineHeight = textStyle.lineHeight
                    )
                ) {
                    text()
                }
            }
        }
    }
}
