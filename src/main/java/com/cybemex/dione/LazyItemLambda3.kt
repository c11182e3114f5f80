/*
 * Adapts a plain composable to the lazy-list item signature by rendering it through
 * LoweredContent; the item scope and int argument are unused.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class LazyItemLambda3(
    private val content: @Composable () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, invoker: Composer, index: Int) {
        LoweredContent.invoke(invoker) { content() }
    }
}
