/*
 * Lazy-list item content that renders FinishSetupButton with the stored content. It never reads
 * the item scope argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope as b_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer as n_2

class LazyItemContentLambda(
    val content: ComposableContent
) : Function3<b_2, n_2, Int, Unit> {

    override fun invoke(item: b_2, composer: n_2, changed: Int) {
        // When the changed bits under mask 0x51 equal 16 and the composer is skipping, the button
        // is not rebuilt.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.runComposable { FinishSetupButton(content) }
        }
    }
}
