/*
 * Composable that draws a full-width title block with x4 horizontal padding. It uses the two
 * shared composables from ComposeSingletonPair as its subtitle and title.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

internal class TitleContent2(private val surface: Surface) {

    @Composable
    operator fun invoke() {
        val weightMod = Modifier.fillMaxWidth(1.0f)
        val lead = VDSTheme.space.x4
        // Padding is added after the width modifier, so the x4 inset applies on both sides inside
        // the full width.
        val padFirstMod = weightMod.padding(horizontal = lead)
        val label = ComposeSingletonPair.singletonOne
        val cta = ComposeSingletonPair.singletonTwo
        VDSTitleLookup(
            surface = this.surface,
            modifier = padFirstMod,
            subtitle = label as @Composable () -> Unit,
            tilelet = true,
            title = cta as @Composable ColumnScope.() -> Unit
        )
    }
}
