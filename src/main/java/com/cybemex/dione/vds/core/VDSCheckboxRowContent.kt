/*
 * Renders a form row with a Material3 checkbox beside optional label and text slots, followed by
 * optional error content. Every input is captured by the constructor and drawn when the instance
 * is invoked as a composable. The Spacer and error content are emitted after the Row into the
 * caller's layout, so they sit below the row. The error slot runs with the caller's ColumnScope,
 * thisColumn, as its receiver.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Row of a checkbox with its label and text, followed by the error text when an error is shown.
 */
class VDSCheckboxRowContent (val displayError: Boolean,
                             val errorText: @Composable (ColumnScope.() -> Unit)?,
                             val thisColumn:ColumnScope,
                             val checked: Boolean,
                             val onCheckedChange: ((Boolean) -> Unit)?,
                             val enabled: Boolean,
                             val surface: Surface,
                             val disabledColor: Color,
                             val interactionSource: MutableInteractionSource,
                             val label: @Composable (ColumnScope.() -> Unit)?,
                             val text: @Composable (ColumnScope.() -> Unit)?) {

    /**
     * The invoke operator lets a caller draw an instance like a composable function call, for
     * example content().
     */
    @Composable
    operator fun invoke() {
        // Checked and unchecked boxes both use the surface's onSurfaceColor, and the checkmark
        // uses surfaceColor so it contrasts with the filled box. Every disabled state shares
        // disabledColor.
        val cboxColors = CheckboxDefaults.colors(
                checkedColor = surface.onSurfaceColor,
                checkmarkColor = surface.surfaceColor,
                uncheckedColor = surface.onSurfaceColor,
                disabledCheckedColor = disabledColor,
                disabledUncheckedColor = disabledColor,
                disabledIndeterminateColor = disabledColor
        )

        // Top alignment keeps the checkbox level with the first line when the label and text wrap
        // onto several lines.
        Row(verticalAlignment = Alignment.Top) {
            // Material3 accepts a null onCheckedChange, which leaves the box passive so that its
            // checked state is driven from outside.
            Checkbox(checked = checked,
                    onCheckedChange = onCheckedChange,
                    enabled = enabled,
                    colors = cboxColors,
                    interactionSource = interactionSource
            )
            Spacer(modifier = Modifier.width(VDSTheme.space.x1))
            // IntrinsicSize.Max sizes the column to its children's largest intrinsic height. The
            // 15dp top padding moves the text down relative to the checkbox's top edge.
            Column(
                    modifier = Modifier
                            .padding(top = 15.dp)
                            .height(IntrinsicSize.Max),
                    verticalArrangement = Arrangement.spacedBy(
                            VDSTheme.space.x2
                    ),
                    horizontalAlignment = Alignment.Start
            ) {
                // A null slot emits nothing, so spacedBy adds its gap only between slots that are
                // present.
                label?.let {
                    ProvideTextStyle(VDSTheme.typography.bodyLargeBold) {
                        it()
                    }
                }
                text?.let {
                    ProvideTextStyle(VDSTheme.typography.bodyLargeRegular) {
                        it()
                    }
                }
            }
        }
        // Error content appears only when displayError is true and an errorText slot was supplied.
        if (displayError && errorText != null) {
            Spacer(modifier = Modifier.height(VDSTheme.space.x2))
            // Passing thisColumn as the receiver lets the slot use ColumnScope modifiers such as
            // align against the caller's column.
            errorText.invoke(thisColumn)
        }
    }
}
