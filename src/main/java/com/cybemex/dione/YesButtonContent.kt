/*
 * Draws a secondary-style "Yes" button that takes a weighted share of its row and, when clicked,
 * runs a SpeedTestOnSuccessAction built from the given view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

@Composable
fun RowScope.YesButtonContent(surface: Surface, onClick: SpeedTestViewModel) {
    VDSButton(
        onClick = SpeedTestOnSuccessAction(onClick),
        modifier = Modifier.weight(1f),
        surface = surface,
        use = Use.Secondary,
        label = "Yes"
    )
}
