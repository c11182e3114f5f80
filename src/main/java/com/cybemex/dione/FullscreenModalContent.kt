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
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

/**
 * The welcome screen's bottom content: its Continue button group, pinned to the bottom centre of
 * the header image. Where Continue leads depends on the Wi-Fi backup and 5G Home flags.
 */
class FullscreenModalContent(
    private val isTelviLia: Boolean,
    private val viewModel: SpeedTestViewModel,
    private val is5gHome: Boolean
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composer.runComposable {
        Column(
            with(scope) { Modifier.fillMaxWidth(1f).align(Alignment.BottomCenter) }
                .padding(vertical = VDSTheme.space.x6),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            VDSButtonGroup(
                modifier = Modifier.fillMaxWidth(0.9f),
                primaryButton = ContinueButtonGroupContent(isTelviLia, viewModel, is5gHome)
            )
        }
    }
}
