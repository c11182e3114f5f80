/*
 * Lays out the bottom controls of a modal inside a BoxScope: a button group above a text link.
 * Every control is wired to the same AntennaViewModel, and the link also carries the title.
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

internal class FullscreenImageWithTitleModalContent(
    private val callbacks: AntennaViewModel,
    private val title: String
) {

    @Composable
    operator fun BoxScope.invoke() {
        // The column is pinned to the bottom center of the box and spans its full width, with
        // children stacked from the top and centered horizontally.
        Column(
            Modifier.fillMaxWidth(1f).align(Alignment.BottomCenter),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            // Buttons take 90% of the column width; each slot builds a new lambda object from
            // callbacks on every composition before invoking it.
            VDSButtonGroup(
                modifier = Modifier.fillMaxWidth(0.9f),
                primaryButton = { with(FindSpotButtonGroupLambda(callbacks)) { invoke() } },
                secondaryButton = { with(VideoTutorialButton(callbacks)) { invoke() } }
            )
            // The link sits on the dark surface, and vertical padding of space.x3 is applied above
            // and below it.
            VDSTextLink(
                modifier = Modifier.padding(vertical = VDSTheme.space.x3),
                surface = Surface.Dark,
                onClick = SaveCompassVideoLambda(callbacks, title),
                label = "Video transcript"
            )
        }
    }
}
