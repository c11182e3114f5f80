/*
 * Lazy list item content shared as one object. Unless the skip check passes, it hands a VDSTheme
 * spacing modifier from PaddingModifiers and the composer to c_2.d.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object ThemedItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.foundation.layout.c_2.d(
                PaddingModifiers.paddingWithSpace(VDSTheme, composer, 0, Modifier),
                composer
            )
        }
    }
}
