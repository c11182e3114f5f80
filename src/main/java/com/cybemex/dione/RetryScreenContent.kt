package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Composable rendering retry screen UI.
 *
 * @param viewModel ViewModel passed to the button and link actions.
 * @param transcriptUrl Value passed to OpenPathLambda.
 *
 * Layout: full-width Column, centered horizontally, containing:
 * - VDSButton: "Try again" with OnTapAction
 * - VDSTextLink: "Video transcript" with OpenPathLambda
 */
@Composable
fun RetryScreenContent(
    viewModel: SpeedTestViewModel,
    transcriptUrl: String,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth(),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
    ) {
        // The button spans the full width with x4 side padding. The link below keeps its natural
        // width and is centered by the Column.
        VDSButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VDSTheme.space.x4),
            onClick = { OnTapAction(viewModel)() },
            label = "Try again",
        )
        // OpenPathLambda is built only on tap, using the transcriptUrl captured at composition.
        VDSTextLink(
            modifier =
                Modifier
                    .padding(vertical = VDSTheme.space.x3),
            onClick = { OpenPathLambda(viewModel, transcriptUrl)() },
            label = "Video transcript",
        )
    }
}
