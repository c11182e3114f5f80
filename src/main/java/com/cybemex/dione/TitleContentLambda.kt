/*
 * Builds a title block on the given surface as a (Composer, Int) content function, leaving layout
 * to VDSTitleLookup with fixed slot content.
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

class TitleContentLambda(private val surface: Surface) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // Full-width title with x4 horizontal padding. Always a tilelet, and its title and subtitle
        // slots come from KeyRegistryT.
        VDSTitleLookup(
            surface,
            Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4),
            title = KeyRegistryT.weakSignalTitle as @Composable ColumnScope.() -> Unit,
            tilelet = true,
            subtitle = KeyRegistryT.fiveGCompassHintText as @Composable () -> Unit
        )
    }
}
