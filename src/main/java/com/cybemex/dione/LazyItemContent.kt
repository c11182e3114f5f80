/*
 * Wraps a composable so it can be drawn as a lazy-list item.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyItemContent(private val content: @Composable () -> Unit) {
    /**
     * The LazyItemScope receiver goes unused; it only restricts where this can be called.
     */
    @Composable
    fun LazyItemScope.Content() = content()
}
