/*
 * Composable lambda for the setup title block. It builds a full-width modifier with the theme's x4
 * spacing through c_2.s and passes it to VDSTitleLookup. The title comes from PowerUpTitleContent
 * and the subtitle from BlinkLightText, both built from labels. Recomposition is skipped when
 * Compose reports no change.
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
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class SetupTitleContent(private val surface: Surface, private val labels: Map<String, String>) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed masked by 0xb equals 2 and the composer is skipping. For
        // example, changed = 2 may skip, while changed = 0 recomposes.
        if ((changed and 0xb) != 2 || !(composer as ComposerImpl).skipping) {
            val modifier = c_2.s(
                Modifier.fillMaxWidth(1.0f),
                VDSTheme.spaceIn(composer).x4,
                0.0f,
                2
            )
            composer.runComposable {
                // tilelet is fixed to true. The title lambda is keyed by 1195830039 before it is
                // cast to a ColumnScope composable.
                VDSTitleLookup(
                    surface = surface,
                    modifier = modifier,
                    subtitle = { BlinkLightText(labels) },
                    tilelet = true,
                    title = w_2.c(composer, 1195830039, PowerUpTitleContent(labels)) as @Composable ColumnScope.() -> Unit
                )
            }
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
