/*
 * Composes a full-width VDSTitleLookup on the given surface, inset by the theme's x4 space, with
 * tilelet on and the subtitle and title slots taken from ButtonKeys. The whole group is skipped
 * when the change flags masked with 0xb equal 2 and the composer is skipping.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxWidth

class TitleLookupLambda(
    private val surface: Surface,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Full width is the base, and the x4 theme space read through this composer goes with
            // 0.0f and 2 to c_2.s.
            val modifier = androidx.compose.foundation.layout.c_2.s(
                androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                VDSTheme.spaceIn(composer).x4, 0.0f, 2
            )
            composer.runComposable {
                // Both slot casts throw ClassCastException if the ButtonKeys values are not
                // composable lambdas of the expected types.
                VDSTitleLookup(
                    surface = surface,
                    modifier = modifier,
                    subtitle = ButtonKeys.secondaryButtonKey as @Composable () -> Unit,
                    tilelet = true,
                    title = ButtonKeys.tertiaryButtonKey as @Composable ColumnScope.() -> Unit
                )
            }
        }
    }
}
