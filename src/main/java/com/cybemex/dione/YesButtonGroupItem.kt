/*
 * Row-scoped composable that draws a "Yes" VDSButton. Its click is handled by a ButtonClickAction
 * built from enabled, the SpeedTestViewModel and showLabel. The modifier comes from o1_2.a,
 * applied to the row scope with 1.0f.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

class YesButtonGroupItem(
    private val surface: Surface,
    private val enabled: Boolean,
    private val onYes: SpeedTestViewModel,
    private val showLabel: Boolean
) : Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller leaves the scope bits unset, they are filled in here: 4 if the composer
        // sees a changed scope, 2 if not.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
        }
        // Masking with 0x5b and getting 18 means the scope is unchanged and nothing else is dirty,
        // so a skipping composer keeps the old button.
        if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.o1_2.a(
                scope,
                androidx.compose.ui.Modifier,
                1.0f
            )
            composer.runComposable {
                // A new ButtonClickAction is created on every recomposition that reaches this
                // point.
                VDSButton(
                    onClick = ButtonClickAction(enabled, onYes, showLabel),
                    modifier = modifier,
                    surface = surface,
                    label = "Yes"
                )
            }
        }
    }
}
