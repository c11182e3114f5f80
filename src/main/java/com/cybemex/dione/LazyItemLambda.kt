/*
 * Implements a lazy-list item body by hand as a Function3 that emits a single spacer.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

/**
 * All spacing comes from PaddingModifiers.paddingWithSpace applied to a bare Modifier.
 */
object LazyItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The scope, composer and change flags come in as plain arguments; changed is never read.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable {
        with(scope) {
            Spacer(PaddingModifiers.paddingWithSpace(VDSTheme, Modifier))
        }
    }
}
