/*
 * Composable content that shows a tilelet VDSTitleLookup on the given surface.
 * KeyRegistryV.speedTestRetryHintComposable is its title and KeyRegistryV.retryMessageContent its
 * subtitle. The modifier is the plain Modifier passed through c_2.s with the theme's x4 spacing.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class TitleLookupContent5(@JvmField val surface: Surface) :
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The lookup is bypassed only when bits 0, 1 and 3 of flags read exactly 2 and the
        // composer is skipping. Any other flags redraw it.
        if ((flags and 11) != 2 || !composer.skipping) {
            val modifier = c_2.s(
                    Modifier,
                    VDSTheme.spaceIn(composer).x4,
                    0.0f,
                    2
            )
            composer.runComposable {
                VDSTitleLookup(
                    surface = surface,
                    modifier = modifier,
                    subtitle = KeyRegistryV.retryMessageContent as @Composable () -> Unit,
                    tilelet = true,
                    title = KeyRegistryV.speedTestRetryHintComposable as @Composable ColumnScope.() -> Unit
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
