/*
 * Row-scoped content that draws a Continue button; clicking it runs a CompassEndDestinationAction
 * built from the stored view model. The row scope's change state is merged into the incoming
 * flags. When those flags show no change and the composer allows skipping, the group is skipped
 * without drawing anything.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSButton

class ContinueButtonGroupLambda(
    private val navigationHandler: AntennaViewModel
) : Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        var dirty = changed
        // If the caller left the scope bits under mask 14 unset, they are filled in: 4 when the
        // composer reports the scope changed, 2 when it does not. Example: changed 16 with an
        // unchanged scope gives dirty 18, and 18 and 91 equals 18, so a skipping composer jumps to
        // the group end.
        if (changed and 14 == 0) {
            dirty = dirty or if ((composer as ComposerImpl).changed(scope)) 4 else 2
        }
        // Skip when nothing changed and the composer allows skipping
        if (dirty and 91 == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            composer.runComposable {
                // A new CompassEndDestinationAction is built around navigationHandler each time
                // this block runs.
                VDSButton(
                    onClick = CompassEndDestinationAction(navigationHandler),
                    modifier = o1_2.a(
                    scope,
                    androidx.compose.ui.Modifier,
                    1.0F
                ),
                    label = "Continue"
                )
            }
        }
    }
}
