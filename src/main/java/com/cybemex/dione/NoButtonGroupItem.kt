/*
 * Builds the "No" button of a button row; it navigates to the compass plug-in No route on click,
 * and weight 1 gives it an equal share of the row with other weight-1 items.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

fun NoButtonGroupItem(surface: Surface, viewModel: SpeedTestViewModel): @Composable RowScope.() -> Unit = {
    VDSButton(
        onClick = { viewModel.navigateWith(NavRoutes.compassPlugInNo) },
        modifier = Modifier.weight(1.0.toFloat()),
        surface = surface,
        label = "No",
    )
}
