/*
 * Composable lambda that draws a full-width VDSTitleLookup with the given surface, tilelet
 * enabled, and a title and subtitle taken from MotionKeys. It skips drawing again when the masked
 * change bits equal 2 and the composer is skipping.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class TitleContent5(
    val surface: Surface
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // The modifier starts from full width and is given the theme's x4 spacing, which is
            // read through the composer so it follows the current theme.
            val modifier = c_2.s(
                Modifier.fillMaxWidth(1.0f),
                VDSTheme.spaceIn(composer).x4,
                0.0f,
                2
            )

            composer.runComposable {
                VDSTitleLookup(
                    surface = surface,
                    modifier = modifier,
                    subtitle = MotionKeys.sheetKey as @Composable () -> Unit,
                    tilelet = true,
                    title = MotionKeys.popupKey as @Composable ColumnScope.() -> Unit
                )
            }
        }
    }
}
