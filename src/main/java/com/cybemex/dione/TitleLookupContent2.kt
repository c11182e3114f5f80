/*
 * Draws a full-width VDSTitleLookup in tilelet form on the given surface with x4 horizontal
 * padding. TitleTextLambda supplies the title and StatusTextLambda the subtitle.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

class TitleLookupContent2(
    private val surface: Surface,
    private val items: Map<String, Any?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // The subtitle and the title are both built from the same items map.
        val onTitleClick = StatusTextLambda(items)
        val availableItems = TitleTextLambda(items)
        val paddingValues = Modifier.fillMaxWidth().padding(
            horizontal = VDSTheme.space.x4
        )
        // The subtitle is cast to a composable function type, so StatusTextLambda must implement
        // that type or the cast throws at run time.
        VDSTitleLookup(
            surface = surface,
            modifier = paddingValues,
            subtitle = onTitleClick as @Composable () -> Unit,
            tilelet = true,
            title = { availableItems(this) }
        )
    }
}
