/*
 * Lazy-list item content that hands c_2.d a paddingWithSpace modifier built on a bare Modifier,
 * unless recomposition is skipped.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object VDSThemeItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when changed and 0x51 equals 16, as for changed = 16, and the composer is
        // skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            androidx.compose.foundation.layout.c_2.d(PaddingModifiers.paddingWithSpace(VDSTheme, composer, 0, companion), composer)
        }
    }
}
