/*
 * Lazy-list item content that draws a vertical Spacer with the theme's x4 height.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

internal object LazySpacerX4Content : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * The item scope and the changed flags are not used; the height comes only from the theme.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable {
        val theme = VDSTheme.space
        Spacer(Modifier.height(theme.x4))
    }
}
