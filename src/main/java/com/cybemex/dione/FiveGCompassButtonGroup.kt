/*
 * Draws a 5G Compass button inside a row; taps go through a NavigateEventLambda built around the
 * speed test view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

internal class FiveGCompassButtonGroup(
    private val surface: Surface,
    private val viewModel: SpeedTestViewModel
) {
    @Composable
    operator fun RowScope.invoke() {
        // weight needs RowScope, which is why invoke extends RowScope. A weight of 1 gives this
        // button an equal share of space with other weight-1 siblings.
        val modifier = Modifier.weight(1f)

        VDSButton(
            NavigateEventLambda(viewModel),
            modifier,
            false,
            surface = surface,
            label = "5G Compass"
        )
    }
}
