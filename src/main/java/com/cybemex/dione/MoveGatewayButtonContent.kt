/*
 * Row content that composes, inside LoweredContent, a "Move Gateway" VDSButton whose tap runs
 * NavigateToScreenF for the view model, with a modifier from o1_2.a and a factor of 1.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

class MoveGatewayButtonContent(
    val surface: Surface,
    val viewModel: SpeedTestViewModel
) : (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            // When the caller left the scope's bits open, they are filled in here: 4 if the scope
            // changed, 2 if it did not.
            val dirty = if ((changed and 0xe) == 0) {
                changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
            } else {
                changed
            }
            // Example: changed 16 with an unchanged scope gives 18, and 18 and 0x5b is 18, so a
            // skipping pass skips.
            if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                VDSButton(onClick = NavigateToScreenF( viewModel), modifier = o1_2.a(scope, Modifier, 1.0f), surface = surface, label = "Move Gateway")
            }

        }
    }
}
