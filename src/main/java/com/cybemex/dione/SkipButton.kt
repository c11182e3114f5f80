/*
 * Draws a secondary "Skip" button that takes a weighted share of its row and calls the given tap
 * handler directly.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

@Composable
fun RowScope.SkipButton(
    onTap: () -> Unit,
    surface: Surface,
) {
    // A weight of 1 splits the row's free width equally with any other siblings of weight 1.
    VDSButton(
        onClick = onTap,
        modifier =
            Modifier.weight(
                1f,
            ),
        label = "Skip",
        surface = surface,
        use = Use.Secondary,
    )
}
