/*
 * Grid item content that passes a VideoTilePlaceholder to LoweredContent, unless the changed flags
 * and a skipping composer let the whole group be skipped.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

object GridItemContentLambda : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, arg: Int) {
        // Only when the bits under mask 0x281 equal exactly 128 is skipping considered.
        if ((arg and 0x281) == 128 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            LoweredContent.invoke(composer) { VideoTilePlaceholder() }
        }
    }
}
