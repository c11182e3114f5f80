/*
 * Lazy list item that draws an empty Spacer. Its size comes from
 * PaddingModifiers.paddingWithSpace, applied to VDSTheme and a bare Modifier.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object ThemedSpacerItemLambda : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        changedFlags: Int,
    ) {
        composer.runComposable {
        // Starting from the empty Modifier means the spacer has no sizing other than what
        // paddingWithSpace adds.
        val mod =
            PaddingModifiers.paddingWithSpace(VDSTheme, Modifier)
        Spacer(modifier = mod)
        }
    }
}
