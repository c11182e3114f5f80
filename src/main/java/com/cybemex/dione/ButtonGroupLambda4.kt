/*
 * Renders a full-width button group, padded by theme spacing, as a function object that is called
 * with a Composer and change flags. The primary slot builds a FiveGCompassButtonGroup and invokes
 * it. The secondary slot is a GetSupportButtonGroup. Both slots get the same surface and view
 * model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Lambda for rendering the button group with its primary and secondary buttons
 */
class ButtonGroupLambda4(
    val surface: Surface,
    val viewModel: SpeedTestViewModel
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable {
            val modifier = Modifier.fillMaxWidth()
            val theme = VDSTheme
            // A new FiveGCompassButtonGroup is constructed each time the primary slot composes.
            // The secondary object is passed directly as the RowScope composable.
            VDSButtonGroup(
                modifier = modifier.padding(horizontal = theme.space.x4, vertical = theme.space.x2),
                primaryButton = { with(FiveGCompassButtonGroup(surface, viewModel)) { invoke() } },
                secondaryButton = GetSupportButtonGroup(surface, viewModel) as @Composable RowScope.() -> Unit
            )
        }
    }
}
