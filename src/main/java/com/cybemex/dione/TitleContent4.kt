/*
 * Function object in the Compose (Composer, Int) shape that draws a VDSTitleLookup in tilelet
 * mode, full width with the theme's x4 horizontal padding. Its title and subtitle slots are the
 * StateKeys resultKey and exitKey values, cast to the composable function types those slots take.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

class TitleContent4(
    val surface: Surface
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        VDSTitleLookup(
            surface = surface,
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(horizontal = VDSTheme.space.x4),
            tilelet = true,
            subtitle = StateKeys.exitKey as @Composable () -> Unit,
            title = StateKeys.resultKey as @Composable ColumnScope.() -> Unit
        )
    }
}
