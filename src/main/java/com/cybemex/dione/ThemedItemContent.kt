@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.designTokens.VDSTheme
import kotlin.jvm.internal.Lambda

/**
 * Item lambda with three arguments. It draws one padded element and never reads the item index.
 */
object ThemedItemContent : Lambda<Unit>(3), Function3<LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: androidx.compose.runtime.Composer, p3: Int) {
        // Only the bits in 0x51 are tested. When they equal 16 and the composer is skipping, the group is skipped and nothing
        // is drawn.
        if ((p3 and 0x51) == 16 && (p2 as ComposerImpl).skipping) {
            (p2 as ComposerImpl).skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.Modifier
            val paddedModifier =
                PaddingModifiers.paddingWithSpace(VDSTheme, p2, 0, companion)
            androidx.compose.foundation.layout.c_2.d(paddedModifier, p2)
        }
    }
}
