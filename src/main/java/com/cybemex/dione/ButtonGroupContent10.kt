package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * `ButtonGroupContent10` renders a full-width `VDSButtonGroup` with horizontal padding,
 * and provides content for both primary and secondary buttons through relevant
 * helper functions.
 */
@Composable
fun ButtonGroupContent10(surface: Surface, viewModel: SpeedTestViewModel) {


    // Padding comes after fillMaxWidth, so the group spans the full width with an x4 inset inside
    // it; both slots get the same surface and view model.
    VDSButtonGroup(
        modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4),
        primaryButton = { MoveGatewayButtonGroup(surface, viewModel) },
        secondaryButton = {
            SecondaryButtonGroupContent(surface, viewModel)
        }
    )
}
