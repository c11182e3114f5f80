package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object DividerItem : Function3<LazyItemScope, Composer?, Int, kotlin.Unit> {
    override operator fun invoke(lazyItemScope: LazyItemScope, composer: Composer?, changed: Int) {
        val companion =
            Modifier
        // A Spacer of the theme's x6 height on a bare Modifier; it draws nothing and only adds a
        // gap.
        LoweredContent.invoke(composer!!) {
            Spacer(companion.height(VDSTheme.space.x6))
        }
    }
}
