/*
 * Row-scoped composable that shows a secondary "Try again" button. Its click is an ActionLambda
 * built from onRetry, and its modifier comes from the row scope through o1_2.a with factor 1f. It
 * follows the Compose changed-flag protocol, so it re-emits the button only when the scope changed
 * or the composer is not skipping.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Use
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class TryAgainButton(private val onRetry: CompassFlowViewModel) : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Without caller bits for the scope, the composer decides: 4 if the scope changed, 2 if
        // not.
        val flags = if ((changed and 14) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed
        // For example, changed = 16 with an unchanged scope gives 18 and may skip, while changed =
        // 0 with a changed scope gives 4 and recomposes.
        if ((flags and 91) != 18 || !(composer as ComposerImpl).skipping) {
            composer.runComposable {
                // A new ActionLambda wraps onRetry on each recomposition.
                VDSButton(
                    onClick = ActionLambda(onRetry),
                    modifier = o1_2.a(scope, Modifier, 1f),
                    use = Use.Secondary,
                    label = "Try again"
                )
            }
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
