/*
 * Draws a full-width Close button at the bottom of a full-height box; tapping it runs a
 * NavigateActionLambda built from the held AntennaViewModel.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme

class CloseButtonContent3(private val content: AntennaViewModel)
{
    @Composable
    fun Content() {
        // fillMaxHeight gives the Box its parent's full height, which is what lets BottomCenter
        // place the button at the bottom edge.
        Box(modifier=
            Modifier
                .fillMaxHeight()
        ) {
            // The button spans the width minus x4 spacing on each side, with x6 above and below.
            VDSButton(
                onClick = NavigateActionLambda(content),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VDSTheme.space.x4)
                    .padding(vertical = VDSTheme.space.x6)
                    .align(Alignment.BottomCenter),
                label = "Close"
            )
        }
    }
}
