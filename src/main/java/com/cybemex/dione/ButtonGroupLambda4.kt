package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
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
        // When the changed bits mark nothing as changed and the composer allows skipping, the
        // whole group is skipped without rebuilding the buttons.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth()

            val theme = VDSTheme
            // The primary slot holds the 5G compass button and the secondary slot holds the
            // support button, sharing the same surface and view model.
            VDSButtonGroup(
                modifier = modifier.padding(horizontal = theme.space.x4, vertical = theme.space.x2),
                primaryButton = w_2.c(composer, 1701430174, FiveGCompassButtonGroup(surface, viewModel)),
                secondaryButton = w_2.c(composer, 432760095, GetSupportButtonGroup(surface, viewModel)),
                composer = composer,
                changed = 432
            )
        }
    }
}
