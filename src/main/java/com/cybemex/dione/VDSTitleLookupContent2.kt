package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.runtime.Composer

class VDSTitleLookupContent2(
    @JvmField val title: String,
) : Function3<d0_2, Composer, Int, Unit> {
    override fun invoke(
        titleLookupScope: d0_2,
        composer: Composer,
        changed: Int,
    ) {
        if (((changed and 0x51) != 16) || !composer.skipping) {
            androidx.compose.animation.p_2.h(title, null, null, "", TitleLookupSingletons.content, composer, 27648, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
