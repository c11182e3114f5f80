/*
 * Lazy list item content that emits a single Spacer with the modifier from
 * PaddingModifiers.paddingWithSpace. The item scope and changed flags are unused, so every item it
 * fills looks the same.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

object ThemedLazyItem : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable {
        Spacer(
            PaddingModifiers.paddingWithSpace(VDSTheme, Modifier)
        )
    }
}
