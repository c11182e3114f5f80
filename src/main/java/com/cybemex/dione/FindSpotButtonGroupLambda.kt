/*
 * Renders, in a RowScope, a primary button on a dark surface labelled to find a spot. Its click
 * goes to a PrimaryActionClick built around the view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

// Primary "Find a spot" button inside the button group
internal class FindSpotButtonGroupLambda(private val viewModel: CompassFlowViewModel) {
    @Composable
    operator fun androidx.compose.foundation.layout.RowScope.invoke() {
        VDSButton(
            onClick = PrimaryActionClick(viewModel),
            modifier = o1_2.a(this, Modifier, 1f),
            surface = Surface.Dark,
            use = Use.Primary,
            label = "Find a spot",
        )
    }
}
