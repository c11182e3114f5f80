/*
 * Function object in the Compose (Composer, Int) shape that stacks a full-width Continue button
 * over a Video transcript link, centred and spaced by the theme's x1 step. Continue runs
 * IncrementCounterAction on the view model, and the link runs MoveGatewayAction with the page id
 * and asset map given at construction.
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
import java.util.HashMap
import androidx.compose.runtime.Composer

class TranscriptContinueContent(
    val viewModel: SpeedTestViewModel,
    val pageId: String,
    val assets: HashMap<String, String>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Column(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            verticalArrangement = Arrangement.spacedBy(space = VDSTheme.space.x1),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the button gets the x4 side padding; the link takes no modifier and is centred
            // by the Column.
            VDSButton(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(horizontal = VDSTheme.space.x4),
                label = "Continue",
                onClick = IncrementCounterAction(model = viewModel)
            )
            VDSTextLink(
                label = "Video transcript",
                onClick = MoveGatewayAction(gateway = viewModel, label = pageId, params = assets)
            )
        }
    }
}
