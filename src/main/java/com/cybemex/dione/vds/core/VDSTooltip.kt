/*
 * Shows a themed rich tooltip next to an icon button. A persistent tooltip state and a
 * composition-scoped coroutine scope are remembered first, then TooltipBox draws a bordered
 * RichTooltip with VDS colors and typography above the anchor. The caller's modifier styles the
 * tooltip bubble, not the anchor button.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.TooltipContent
import kotlinx.coroutines.launch

/**
 * Rich tooltip anchored to an icon button
 *
 * @param modifier: User's custom modifiers applied to the tooltip
 * @param tooltipContent: Title and body text shown in the tooltip
 * @param shape: Shape customization
 * @param shadowElevation: Shadow height elevation in dps
 * @param icon: The Composable function for the anchor icon
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VDSTooltip(
    modifier: Modifier = Modifier,
    tooltipContent: TooltipContent,
    shape: Shape = TooltipDefaults.richTooltipContainerShape,
    shadowElevation: Dp = 0.dp,
    icon: @Composable () -> Unit = {}
) {
    // A persistent tooltip does not dismiss itself after a timeout, so it stays open until the
    // user dismisses it.
    val tooltipState = rememberTooltipState(isPersistent = true)
    // The show call on the tooltip state is a suspend function, so the click handler needs a
    // scope; jobs launched here are cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()

    // Because user input is enabled, TooltipBox can also open the tooltip from its own gestures,
    // not only from the button click below.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
        tooltip = {
            RichTooltip(
                modifier = modifier.border(0.7f.dp, Color.Black, shape),
                title = {
                    Text(
                        text = tooltipContent.title,
                        style = VDSTheme.typography.bodySmallBold
                    )
                },
                shape = shape,
                colors = TooltipDefaults.richTooltipColors(
                    containerColor = VDSTheme.colors.background.primaryLight,
                    contentColor = VDSTheme.colors.elements.primaryOnLight,
                    titleContentColor = VDSTheme.colors.elements.primaryOnLight
                ),
                shadowElevation = shadowElevation
            ) {
                // The body goes in RichTooltip's text slot with regular weight, while the title
                // above uses the bold style.
                Text(
                    text = tooltipContent.body,
                    style = VDSTheme.typography.bodySmallRegular
                )
            }
        },
        state = tooltipState,
        enableUserInput = true,
    ) {
        // Tapping the anchor icon shows the tooltip
        IconButton(
            onClick = { scope.launch { tooltipState.show(MutatePriority.UserInput) } },
            modifier = Modifier.padding(18.dp)
        ) {
            // With the default empty icon, the button still keeps its padding and stays clickable.
            icon.invoke()
        }
    }
}
