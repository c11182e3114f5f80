/*
 * Lazy list item content that is called directly with a Composer. It emits only a Spacer, sized by
 * PaddingModifiers.paddingWithSpace applied with VDSTheme to a plain Modifier. The item scope and
 * change flags are unused.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Spacer

object LazyItemContent3 : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope : androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) = composer.runComposable {
        Spacer(PaddingModifiers.paddingWithSpace(VDSTheme, Modifier))
    }
}
