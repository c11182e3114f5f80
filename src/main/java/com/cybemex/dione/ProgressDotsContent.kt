/*
 * Draws one 30 dp icon from a drawable resource, with no content description, coloured by its
 * position in items.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme

class ProgressDotsContent(@JvmField val iconResId: Int, @JvmField val index: Int, @JvmField val items: List<*>) {
    @Composable
    operator fun invoke() {
        // The last item is tinted red
        val tint = if (index == items.size - 1) VDSTheme.colors.palette.red else Color.Unspecified
        // With three items only index 2 gets red, and Color.Unspecified leaves the painter's own
        // colours untinted.
        Icon(painterResource(iconResId), null, Modifier.size(30.dp), tint)
    }
}
