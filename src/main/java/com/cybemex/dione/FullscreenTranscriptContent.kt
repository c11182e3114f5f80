/*
 * Lays out controls at the bottom of a Box: a button group for continuing and replaying, then a
 * link labelled Video transcript. Clicking the link runs NavigateToPathAction with the view model
 * and the given url.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

@Composable
fun BoxScope.FullscreenTranscriptContent(viewModel: SpeedTestViewModel, url: String) {
    Column(
        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The group spans 90% of the width, and each slot invokes its wrapper with the slot's
        // receiver scope.
        VDSButtonGroup(
            modifier = Modifier.fillMaxWidth(0.9f),
            primaryButton = { ContinueButtonGroup(viewModel)(this) },
            secondaryButton = { ReplayButtonGroup(viewModel)(this) }
        )
        // Vertical padding separates the link from the buttons, and Surface.Dark picks the dark
        // styling.
        VDSTextLink(
            onClick = NavigateToPathAction(viewModel, url),
            label = "Video transcript",
            modifier = Modifier.padding(vertical = VDSTheme.space.x3),
            surface = Surface.Dark
        )
    }
}
