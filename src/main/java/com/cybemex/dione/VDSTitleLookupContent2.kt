/*
 * Column-scope content that shows title through Crossfade, so a new title fades in over the
 * previous one. AnimatedTitleText3 draws each value shown.
 */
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
        // Skipped only when flags masked with 0x51 equal 16 and the composer is skipping.
        if (((changed and 0x51) != 16) || !composer.skipping) {
            composer.runComposable { androidx.compose.animation.Crossfade(targetState = title, label = "") { AnimatedTitleText3(it, androidx.compose.runtime.currentComposer, 0) } }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
