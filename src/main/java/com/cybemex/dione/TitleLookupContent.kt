/*
 * Composable lambda that shows a full-width light VDSTitleLookup tile whose title and subtitle are
 * both built from the same titles map. It skips when the caller's flags and the composer say
 * nothing changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth

class TitleLookupContent(@JvmField val titles: Map<*, *>) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // For example, flags 2 skip while the composer is skipping, and flags 1 or 8 always
        // rebuild the tile.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            composer.runComposable {
                // The subtitle goes through w_2.c with a fixed key and a BluetoothHelpText built
                // from titles. The title is an inline lambda calling TitleTextComposable, and both
                // cast titles to a String-to-String map.
                VDSTitleLookup(
                    surface = Surface.Light,
                    modifier = androidx.compose.foundation.layout.c_2.s(
                    androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                    VDSTheme.spaceIn(composer).x4,
                    0.0f,
                    2
                ),
                    subtitle = w_2.c(composer, -1144618524, BluetoothHelpText(titles as Map<String, String>)) as @Composable () -> Unit,
                    tilelet = true,
                    title = { TitleTextComposable(titles as Map<String, String>) }
                )
            }
        }
    }
}
