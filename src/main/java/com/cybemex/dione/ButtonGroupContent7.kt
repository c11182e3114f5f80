/*
 * Row-scope composable content that shows a "Continue" VDSButton on the given surface. Clicking it
 * runs NavigateToGatewayLightsLambda with the setup view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

class ButtonGroupContent7(
    @JvmField val surface: Surface,
    @JvmField val onContinue: SetupViewModel,
) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(buttonGroupScope: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int) {
        // When the scope's slot in changed is zero, its change state is unknown, so the composer
        // is asked. For example, changed 0 with an unchanged scope gives dirty 2.
        val dirty = if ((changed and 14) == 0) {
            changed or (if (composer.changed(buttonGroupScope)) 4 else 2)
        } else {
            changed
        }
        // Skips only when the masked flags equal exactly 18 and the composer allows skipping. That
        // means bits 1 and 4 are set and bits 0, 3 and 6 are clear. With dirty 2, the masked value
        // is 2, so the button is drawn.
        if ((dirty and 91) != 18 || !composer.skipping) {
            composer.runComposable {
                VDSButton(
                    onClick = NavigateToGatewayLightsLambda(onContinue),
                    modifier = o1_2.a(buttonGroupScope, Modifier, 1.0f),
                    surface = surface,
                    label = "Continue"
                )
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
