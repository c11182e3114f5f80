/*
 * Composable callable that draws a full-width, top-aligned, centred column holding a Continue
 * button above a transcript text link. Each control gets its own callback object built from the
 * view model, and only the button's callback also receives the speedTestState flag.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme

class ButtonContent(
    private val viewModel: SpeedTestViewModel,
    private val speedTestState: Boolean
) {

    @Composable operator fun invoke() {

        // Width fraction 1.0f fills all the width the parent allows, so the horizontally padded
        // button spans the column.
        Column(
            modifier = Modifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            VDSButton(ToggleEventLambda(viewModel, speedTestState), modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = VDSTheme.space.x4), label = "Continue")
            VDSTextLink(onClick = ViewModelRefreshAction(viewModel), modifier = Modifier.padding(vertical = VDSTheme.space.x3), label = "Video transcript")
        }
    }

}
