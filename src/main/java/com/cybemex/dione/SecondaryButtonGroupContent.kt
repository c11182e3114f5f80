/*
 * Row-slot content for a button group that draws one secondary VDSButton labelled "Get support".
 * Its click runs a RetryClickLambda built from the stored SpeedTestViewModel.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import androidx.compose.runtime.Composer

class SecondaryButtonGroupContent(
    private val surface: Surface,
    private val viewModel: SpeedTestViewModel
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, composer: Composer, changed: Int) = composer.runComposable {
        with(p1) {
            // weight(1f) shares the row's spare width in proportion with any weighted siblings, so
            // on its own this button fills the row.
            VDSButton(
                RetryClickLambda(viewModel), Modifier.weight(1f),
                surface = surface, use = Use.Secondary,
                label = "Get support",
            )
        }
    }
}
