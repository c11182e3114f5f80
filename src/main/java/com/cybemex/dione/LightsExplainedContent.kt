/*
 * Draws a "Lights explained" text link and a spacer as row content; clicking the link runs
 * NavigateToHomeLambda for the view model, and WhatLightsMeanLinkLambda draws the link's inner
 * content.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

class LightsExplainedContent(private val viewModel: SpeedTestViewModel) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.runComposable {
        VDSTextLink(
            onClick = NavigateToHomeLambda(viewModel),
            label = "Lights explained",
            content = { WhatLightsMeanLinkLambda(this, currentComposer, 0) }
        )
        // A height-only spacer adds no width but makes the row at least x24 tall.
        Spacer(modifier = Modifier.height(VDSTheme.space.x24))
    }
}
