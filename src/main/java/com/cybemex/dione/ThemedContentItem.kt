/*
 * A lazy-list item that emits a Spacer sized by PaddingModifiers.paddingWithSpace from VDSTheme.
 * It implements Function3 so it can be passed as composable item content.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

object ThemedContentItem : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * The changed flags are not read; the call always goes to Content through
     * composer.runComposable.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable { scope.Content() }

    @Composable
    fun LazyItemScope.Content() {

        Spacer(
            PaddingModifiers.paddingWithSpace(
                VDSTheme,
                Modifier
            )
        )
    }
}
