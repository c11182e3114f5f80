/*
 * Row-scoped composable that draws one primary "Continue" button on a dark surface; its click goes
 * to DispatchActionLambda bound to the given SpeedTestViewModel.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

class ContinueButtonGroup(private val viewModel: SpeedTestViewModel) {
    @Composable
    operator fun invoke(scope: RowScope) {
        VDSButton(
            onClick = DispatchActionLambda(viewModel),
            modifier = with(scope) { Modifier.weight(1f) },
            surface = Surface.Dark,
            use = Use.Primary,
            label = "Continue"
        )
    }
}
