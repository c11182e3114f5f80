package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Composable rendering a button group.
 *
 * @param surface Surface passed to both button lambdas.
 * @param viewModel ViewModel passed to both button lambdas.
 *
 * Layout: full-width VDSButtonGroup with YesButtonGroupLambda and NoButton.
 */
@Composable
fun ButtonGroupContent4(
    surface: Surface,
    viewModel: SpeedTestViewModel,
) {
    // Each button lambda is built anew inside its slot and invoked at once. Both get the same
    // surface and viewModel on every recomposition.
    VDSButtonGroup(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = VDSTheme.space.x4),
        primaryButton = { YesButtonGroupLambda(surface, viewModel)(this) },
        secondaryButton = { NoButton(surface, viewModel)(this) },
    )
}
