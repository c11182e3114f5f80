/*
 * Row content that shows a secondary Cancel button on the dark surface. Its click goes to a
 * ViewModelInvokeLambda that wraps the speed-test view model. The weight modifier is built from
 * the RowScope passed in, so the caller must supply the scope of the row the button is drawn in.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

internal class CancelButtonContent(
    private val viewModel: SpeedTestViewModel
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, currentComposer: Composer, currentCompositionKey: Int) {
        currentComposer.runComposable {
        // A weight of 1f makes the button share the row's width with any other weighted children.
        VDSButton(
            onClick = ViewModelInvokeLambda(viewModel),
            modifier = with(rowScope) { Modifier.weight(1f) },
            surface = Surface.Dark,
            use = Use.Secondary,
            label = "Cancel"
        )
        }
    }
}
