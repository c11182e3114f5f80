/*
 * Shows a secondary-style Not yet button taking a weighted share of its row; clicking runs a
 * NavigateOnFlagLambda built from the view model and flag.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

@Composable
fun RowScope.NotYetButtonContent(
    callbacks: SpeedTestViewModel,
    surface: Surface,
    enabled: Boolean
) {
    val secondaryUse = Use.Secondary
    // enabled is handed to the click lambda, not to the button itself.
    val notYetAction = NavigateOnFlagLambda(callbacks, enabled)
    VDSButton(
        onClick = notYetAction,
        modifier = Modifier.weight(1.0f),
        surface = surface,
        use = secondaryUse,
        label = "Not yet"
    )
}
