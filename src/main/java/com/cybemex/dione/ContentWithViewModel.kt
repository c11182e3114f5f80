/*
 * A lowered composable for a button-bar slot: runComposable runs one full-width Close button in
 * the given composer, and a click calls the setup view model's navigateHome.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

/** Button bar of the system-lights page: Close goes back to the previous screen. */
class ContentWithViewModel(private val viewModel: SetupViewModel) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // Horizontal padding of the x4 space token keeps the full-width button off the screen
        // edges.
        VDSButton(
            onClick = { viewModel.navigateHome() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4),
            label = "Close"
        )
    }
}
