/*
 * Draws a lights section header as a lowered composable inside a Row that the caller supplies, and
 * runComposable runs the body in the given composer. The icon and the title therefore sit side by
 * side in that row, and the change flags go unused.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

/**
 * Header row of a lights section: the section's icon, then its title.
 */
class BaseItemHolder(private val item: SystemLightsTitleItem) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.runComposable {
        // Color.Unspecified keeps the drawable's own colours. The null content description marks
        // the icon as decorative beside its title.
        Icon(
            painter = painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        Text(
            text = item.title,
            style = VDSTheme.typography.bodyLargeRegular
        )
    }
}
