package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Fixed x4 vertical gap between the title and the result rows of a lazy list.
 */
object LazyItemSpacer4 : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            Spacer(Modifier.height(VDSTheme.space.x4))
        }
    }
}
