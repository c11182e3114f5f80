/*
 * Composable row-slot content that draws one bold title, looked up under
 * TitleLookupKeys.HeroTitleSmall, on the surface given at construction. The title spans the full
 * width with x4 horizontal padding.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class ImageTitleContentLambda2(private val surface: Surface) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        with(p1) {
            // The text comes from the indexPath key rather than being passed in, so changing the
            // wording means changing that key.
            VDSTitleLookup(
                surface,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VDSTheme.space.x4),
                bold = true,
                indexPath = TitleLookupKeys.HeroTitleSmall
            )
        }
    }
}
