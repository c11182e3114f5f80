/*
 * Composable lambda that shows a tilelet VDSTitleLookup on the surface, with
 * ButtonStyles.outlinedButtonStyle as its title and SignalHintText over texts as its subtitle.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class TitleLookupContent3(
    val surface: Surface,
    val texts: Map<String, Any?>
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skips only when no forced change is reported and the composer is in a skipping pass.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.runComposable {
                // The modifier comes from c_2.s over a full-width Modifier and the theme's x4
                // spacing. The subtitle is wrapped by w_2.c under a fixed key and cast to a
                // composable.
                VDSTitleLookup(
                    surface = surface,
                    modifier = c_2.s(Modifier.fillMaxWidth(1.0f),
                    VDSTheme.spaceIn(composer).x4, 0.0f, 2
                ),
                    subtitle = w_2.c(composer, -11126094, SignalHintText(texts as Map<String, String>)) as @Composable () -> Unit,
                    tilelet = true,
                    title = ButtonStyles.outlinedButtonStyle as @Composable ColumnScope.() -> Unit
                )
            }
        }
    }


}
