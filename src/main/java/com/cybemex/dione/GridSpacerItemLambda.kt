/*
 * Grid item content that hands c_2.d a full-width modifier, x4 theme spacing high, unless
 * recomposition is skipped.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height

object GridSpacerItemLambda : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(lazyGridItemScope: LazyGridItemScope, composer: Composer, changed: Int) {
        // With changed = 16, changed and 0x51 is 16, so a skipping composer jumps past the body;
        // other bit patterns always redraw.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.foundation.layout.c_2.d(
                Modifier.fillMaxWidth(1.0f).height(VDSTheme.spaceIn(composer).x4), composer
            )
        }
    }
}
