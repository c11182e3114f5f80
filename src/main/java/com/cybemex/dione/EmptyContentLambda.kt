/*
 * A composable body that renders nothing; when the masked changed flags equal 2 and the composer
 * is skipping, it skips to its group end.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

object EmptyContentLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, arg: Int) {
        if ((arg and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
            }
        }
    }
}
