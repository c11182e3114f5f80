/*
 * Adapts an untyped three-argument composable function into lazy-list item content, placed in a
 * horizontally centred, top-aligned row.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class LazyItemContent2(private val content: Function3<Any?, Any?, Any?, Any?>) {
    fun Content(itemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Full-width row hosting [content], which gets the row scope.
        composer.runComposable {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                // Because content is untyped, the wrapped lambda must accept this argument order:
                // the row scope, the current composer, then the fixed value 6.
                content.invoke(this, currentComposer, 6)
            }
        }
    }
}
