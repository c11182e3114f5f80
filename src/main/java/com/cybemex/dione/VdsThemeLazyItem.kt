/*
 * A lazy-list item that adds one empty Spacer whose only modifier is the one
 * PaddingModifiers.paddingWithSpace builds from VDSTheme and a bare Modifier.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

object VdsThemeLazyItem : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The item scope and changed flags are not used; the body runs through runComposable on the
     * given composer.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable {
        Spacer(
            modifier = PaddingModifiers.paddingWithSpace(VDSTheme,
                modifier = Modifier,
            )
        )
    }
}
