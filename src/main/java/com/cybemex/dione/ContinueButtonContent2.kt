/*
 * Draws a full-width Continue button with x4 horizontal padding. Its click runs a
 * ContinueClickAction bound to the held SpeedTestViewModel.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme

class ContinueButtonContent2(private val state: SpeedTestViewModel) {
    @Composable
    operator fun invoke() {
        // A new ContinueClickAction is created on each call; it captures only state.
        VDSButton(
            onClick = ContinueClickAction(state),
            modifier =
                Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = VDSTheme.space.x4),
            label = "Continue"
        )
    }
}
