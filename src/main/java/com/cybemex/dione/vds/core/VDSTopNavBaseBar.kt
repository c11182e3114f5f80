package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * A base component for all navigation bars
 *
 * @param onNavButtonClick Code to run on directional icon click
 * @param modifier Compose modifier for this element
 * @param directionalIcon icon displayed to our navigation bar
 * @param title title displayed on this navigation bar
 * @param descriptiveIcon icon displayed on the far right of the navigation bar
 */
@Composable
public fun VDSTopNavBaseBar(
    onNavButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    directionalIcon: (@Composable RowScope.() -> Unit)? = {
        IconButton(onClick = onNavButtonClick) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    },
    title: @Composable RowScope.() -> Unit,
    descriptiveIcon: (@Composable RowScope.() -> Unit)? = null,
) {
    // The spacers, the row and the line are siblings, so the caller's layout (for example a
    // Column) decides how they stack.
    Spacer(Modifier.height(VDSTheme.space.x8))
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keeping the icon and title in one row lets SpaceBetween push only descriptiveIcon to the
        // far right.
        Row(
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x3),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null directionalIcon drops this slot, and spacedBy then adds no gap before the
            // title.
            directionalIcon?.invoke(this)
            // The title uses bodyLargeBold unless it sets its own style.
            ProvideTextStyle(VDSTheme.typography.bodyLargeBold) {
                title()
            }
        }
        descriptiveIcon?.invoke(this)
    }
    Spacer(Modifier.height(VDSTheme.space.x1))
    VDSLine()
}
