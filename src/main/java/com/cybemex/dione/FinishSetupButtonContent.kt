/*
 * Places the primary "Finish setup" VDSButton in a row on the given surface, with the row scope
 * and 1f passed to o1_2.a for its modifier; tapping runs the FinishSetupHandler through
 * TapCallbackAction.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

class FinishSetupButtonContent(
    private val handler: FinishSetupHandler,
    private val surface: Surface,
) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
  override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            val modifier = o1_2.a(scope, Modifier, 1f)
            // Keyed on handler, so the same action object survives recompositions until a
            // different handler arrives.
            val onClick = remember(handler) { TapCallbackAction(handler) }
            VDSButton(
                onClick = onClick,
                modifier = modifier,
                surface = surface,
                use = Use.Primary,
                label = "Finish setup"
            )
        }
  }
}
