/*
 * Composable content lambda that draws a full-width button group: a primary try-again button and a
 * secondary finish-setup button, both sharing the surface and the SpeedTestViewModel that their
 * click handlers act on.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class ButtonGroupLambda3(
    private val surface: Surface,
    private val repository: SpeedTestViewModel
): Function2<Composer, Int, Unit> {
    override fun invoke(invoker: Composer, index: Int) {
        invoker.runComposable {
        // Padding is chained after fillMaxWidth, so the horizontal inset of VDSTheme.space.x2 applies
        // inside that modifier.
        val buttonsModifier: Modifier = Modifier.fillMaxWidth(1f)
            .padding(horizontal = VDSTheme.space.x2)

        VDSButtonGroup(
            modifier = buttonsModifier,
            primaryButton = { TryAgainButtonGroup(surface = surface, onRetryClick = repository)(this) },
            secondaryButton = FinishSetupButtonLambda(surface = surface, viewModel = repository) as @Composable RowScope.() -> Unit
        )
        }
    }
}
